/*
 * Starts login through the WeChat SDK on click. It creates and registers an API object with the
 * app id and stores it in WXEntryActivity's static api field. If the client app is installed, it
 * sends an auth request with the snsapi_userinfo scope; otherwise it shows a fixed toast.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.WxLoginActivity;
import com.alrelio.cloud.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxLoginClickListener implements View.OnClickListener {

    public final WxLoginActivity activity;

    public WxLoginClickListener(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WXEntryActivity.api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        WXEntryActivity.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!WXEntryActivity.api.isWXAppInstalled()) {
            b.z.AppHelper.showToast("\u60a8\u7684\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            WXEntryActivity.api.sendReq(req);
        }
    }
}
