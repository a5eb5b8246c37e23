/*
 * Holds five string fields, three of them times, and five Int fields, all mutable vars.
 */
package com.mb.bot.app.data.response

data class UserDetailBean(
    var id: String,
    var userId: String,
    var expireTime: String,
    var createTime: String,
    var updateTime: String,
    var amount: Int,
    var balance: Int,
    var quota: Int,
    var type: Int,
    var quotaType: Int
)
