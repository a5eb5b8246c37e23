package com.mb.bot.app.data.message

/**
 * 微信授权code
 */
class WxLoginMessage(val code: String)
