package com.alrelio.cloud.wechat;

import android.app.Activity;

import com.alrelio.cloud.interfaces.OnRequestListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat app payment. Without WeChat installed, or when WeChat refuses the request, the
 * listener is answered at once with a non-zero status, so nothing counts as paid. Otherwise the
 * listener is kept until WeChat's answer reaches WXPayEntryActivity.
 */
public class WechatPayTools {

    public static IWXAPI api;

    public static OnRequestListener listener;

    public static void wechatPayApp(Activity activity, String appId, String nonceStr, String partnerId,
                                    String prepayId, String timeStamp, String paySign, OnRequestListener listener) {
        api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            listener.onCallback(-1, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = paySign;
        WechatPayTools.listener = listener;
        if (!api.sendReq(req)) {
            listener.onCallback(-1, "支付请求失败");
        }
    }
}
