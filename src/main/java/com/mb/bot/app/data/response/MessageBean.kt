/*
 * Holds one message record as a data class whose every field is mutable and non-null.
 */
package com.mb.bot.app.data.response

/**
 * Mutating any field changes the results of equals and hashCode.
 */
data class MessageBean(
    var id: String,
    var userId: String,
    var companyId: String,
    var createTime: String,
    var updateTime: String,
    var msgTypeView: String,
    var conversionCode: String,
    var title: String,
    var content: String,
    var isReadView: String,
    var remark: String,
    var msgType: Int,
    var isRead: Int,
    var isDeleted: Int,
    var processStatus: Int,
    var conversionCodeStatus:Int,
)
