/*
 * On any broadcast, ignoring its intent, registers the app with the login activity's WeChat API
 * object, and does nothing if that object is null.
 */
package app.ui.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alrelio.cloud.ui.activity.LogInActivity

class LogInRegisterReceiver(private val logInActivity: LogInActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        logInActivity.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
}
