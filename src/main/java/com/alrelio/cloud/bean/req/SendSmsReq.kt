package com.alrelio.cloud.bean.req

/**
 * 发送短信验证码请求实体类
 *
 * @property phone 手机号
 * @property loginOrRegister 验证码用途，默认为"LOGIN_OR_REGISTER"
 */
data class SendSmsReq(
    var phone: String,
    val loginOrRegister: String = "LOGIN_OR_REGISTER"
)
