package com.mb.bot.app.data.response

/**
 * 订单列表实体对象
 */
data class OrderListBean(
    var orderId: String,
    var phone: String,
    var orderNumber: String,
    var payTime: String,
    var sourceView: String,
    var orderStatus: String,
    var orderStatusView: String,
    var invoiceStatus: String,
    var expireTime: Long,
    var validPeriod: String,
    var name: String,
    var skuName: String,
    var unit: String,
    var payChannel: Int,
    var source: Int,
    var payAmount: Float
)
