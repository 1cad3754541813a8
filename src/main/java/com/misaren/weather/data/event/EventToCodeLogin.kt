package com.misaren.weather.data.event

/**
 * 去验证码登录
 */
class EventToCodeLogin(
    val mobile: String
)
