/*
 * On any broadcast, ignoring its intent, registers the app with WxLoginActivity's WeChat API
 * object, and skips the call when that object is null.
 */
package app.ui.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alrelio.cloud.ui.activity.WxLoginActivity

class WxRegisterReceiver(private val wxLoginActivity: WxLoginActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        wxLoginActivity.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
}
