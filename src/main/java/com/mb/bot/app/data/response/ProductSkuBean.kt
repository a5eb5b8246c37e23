/*
 * Carries one SKU's id, name and timestamps, with integer type, order and status codes.
 */
package com.mb.bot.app.data.response

data class ProductSkuBean(
    var id: String,
    var name: String,
    var createTime: String,
    var updateTime: String,
    var type: Int,         // 产品类型
    var sequence: Int,      // 序号
    var status: Int,    // 状态
    var publishStatus: Int,     // 发布状态
)
