/*
 * Base response with code, message and success flag, defaulting to success with code 200; token
 * expiry means a non-200 code with one exact message text.
 */
package com.alrelio.cloud.bean;

public class CommonResult {
    public static final int ERROR_CODE_MERCHANT_BALANCE_NOT_ENOUGH = 403003;
    public Integer code = 200;
    public String message = "";
    public boolean success = true;

    public boolean isSuccess() {
        return success;
    }

    public boolean isTokenExpired(){
        return code != 200 && "未登录".equals(message);
    }
}
