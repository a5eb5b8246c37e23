/*
 * Models one filter tag as a mutable data class with a default for every property.
 */
package com.mb.bot.app.data.response

/**
 * A no-argument instance has id "0", name "全部" and selected false.
 */
data class FiltrateBean(
    var id: String = "0",
    var tagType: Int = 0,
    var parentId: String = "",
    var name: String = "全部",
    var remark: String = "",
    var createTime: String = "",
    var updateTime: String = "",
    var icon: String = "",
    var iconHover: String = "",
    var enName: String = "",
    var level: Int = 1,
    var sequence: Int = 1,
    var isDeleted: Int = 1,
    var selected: Boolean = false,

    )
