/*
 * Holds a WeChat access token and refresh token, with scope and the user's ids.
 */
package com.mb.bot.app.data.response

data class WeChatTokenBean(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
)
