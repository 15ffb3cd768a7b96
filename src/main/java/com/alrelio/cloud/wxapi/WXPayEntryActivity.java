package com.alrelio.cloud.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alrelio.cloud.interfaces.OnRequestListener;
import com.alrelio.cloud.wechat.WechatPayTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer to the payment sent through WechatPayTools goes to the listener kept there:
 * status 0 is paid, a cancel or an error stays unpaid with its message; then the page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatPayTools.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        OnRequestListener listener = WechatPayTools.listener;
        WechatPayTools.listener = null;
        if (listener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onCallback(0, "支付成功");
            } else {
                listener.onCallback(resp.errCode, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : resp.errStr);
            }
        }
        finish();
    }
}
