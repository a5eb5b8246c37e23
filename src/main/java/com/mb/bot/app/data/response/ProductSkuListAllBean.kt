package com.mb.bot.app.data.response

//商品sku列表
data class ProductSkuListAllBean(
    var id: String,
    var productId: String,
    var name: String,
    var showAmount: String,
    var createTime: String,
    var updateTime: String,
    var periodStartTime: String,
    var periodEndTime: String,
    var remark: String,
    var label: String, // 会员标签
   var actualAmount: Int, // 实际金额
    var validPeriod: Int,
    var status: Int,
    var publishStatus: Int, // 发布状态
    var periodUnit: Int, // 周期单位
    var price: Float,
    var originPrice: Float,
    var selected: Boolean = false, // 添加选中状态，默认为false
    var defaultSelected: Int, // 默认选中
    var corner: String// 角标
)
