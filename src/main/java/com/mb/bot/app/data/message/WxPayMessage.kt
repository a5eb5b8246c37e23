package com.mb.bot.app.data.message

/**
 * 微信支付成功
 */
class WxPayMessage(val extData: String?)
