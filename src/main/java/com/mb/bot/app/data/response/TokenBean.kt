package com.mb.bot.app.data.response

/**
 * 描述: 登录返回的token
 */
data class TokenBean(
    var token: String = ""
)
