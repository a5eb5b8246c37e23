package com.mb.bot.app.data.response

//额度对比项
data class QuotaCompareListBean(
    val id: String,
    val type: String,
    val typeName: String,
    val quotaTypeName: String,
    val freeAccount: String,
    val oneMonth: String,
    val threeMonth: String,
    val sixMonth: String,
    val oneYear: String,
    val sevenDay: String,
    val sevenDayActivity: String,
    val quotaType: Int
)
