/*
 * Sends a cleanliness report for one parent order number off the main thread. start packs the
 * number into an Intent with ACTION_START and starts the service. onHandleIntent, which
 * IntentService runs on its worker thread one intent at a time, builds SaveCleanlinessReportReq,
 * waits for the API response and logs its message.
 */
package com.alrelio.cloud.work

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alrelio.cloud.bean.req.SaveCleanlinessReportReq
import app.network.ApiClient

/**
 * 安全问题上报服务
 */
class SecurityReportIntentService : IntentService("SecurityReportIntentService") {


    override fun onHandleIntent(intent: Intent?) {
        // A null intent or one with any other action is ignored.
        if (intent?.action == ACTION_START) {
            val parentOrderNumber = intent?.getStringExtra(EXTRA_PARAM1)
            val req = SaveCleanlinessReportReq()
            req.parentOrderNumber = parentOrderNumber
            // Failures, including network errors, are logged and dropped; nothing is retried or
            // reported back to the caller.
            try {
                val baseResponse = ApiClient.ApiClientHolder.INSTANCE.api.saveCleanlinessReport(req)
                // Blocks this worker thread until the first response arrives, which is acceptable
                // because onHandleIntent does not run on the main thread.
                val result = baseResponse.blockingSingle()
                Log.d(
                    "SecurityReportIntentService",
                    "onHandleIntent: ${result.message}"
                )
            } catch (e: Exception) {
                Log.e("SecurityReportIntentService", "onHandleIntent: report failed", e)
            }
        }
    }

    companion object {
        private const val ACTION_START = "com.alrelio.cloud.work.action.START"
        private const val EXTRA_PARAM1 = "com.alrelio.cloud.work.extra.PARAM1"
        fun start(
            context: Context,
            parentOrderNumber: String
        ) {
            val intent = Intent(context, SecurityReportIntentService::class.java)
            intent.action = ACTION_START
            intent.putExtra(EXTRA_PARAM1, parentOrderNumber)
            context.startService(intent)
        }
    }
}
