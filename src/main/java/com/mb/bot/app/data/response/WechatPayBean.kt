/*
 * Immutable response model for a payment order, carrying amounts, channel and source codes, and
 * WeChat Pay prepay and signature fields.
 */
package com.mb.bot.app.data.response

data class WechatPayBean (
    val appId:String,
    val nonceStr:String,
    val orderNumber:String,
    val packageValue:String,
    val partnerId:String,
    val payAmount:Int,
    val payChannel:Int,
    val prepayId:String,
    val sign:String,
    val source:Int,
    val timestamp:String,
    val orderString:String,
    val totalAmount:Int,
    val userId:String
    )
