/*
 * Carries one product record: text fields such as name, description and icon, plus integer codes
 * for type, order, status and publishing.
 */
package com.mb.bot.app.data.response

data class ProductListAllBean(
    var id: String,
    var name: String,
    var createTime: String,
    var updateTime: String,
    var description: String,
    var functionInfo: String,
    var icon: String,
    var remark: String,
    var type: Int,     // 产品类型
    var sequence: Int, // 序号
    var status: Int,   // 数据状态
    var publishStatus: Int, // 发布状态
)
