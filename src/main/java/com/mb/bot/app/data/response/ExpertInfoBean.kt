/*
 * Holds one expert template record from a response; only isFavorites is mutable, so favorite state
 * can change in place.
 */
package com.mb.bot.app.data.response

data class ExpertInfoBean(
    val id: String,
    val name: String,
    val templateType: Int,
    val docType: Int,
    val content: String,
    val remark: String,
    val isDeleted: Int,
    val createTime: String,
    val updateTime: String,
    val sequence: Int,
    val firstTagName: String,
    val icon: String,
    var isFavorites: Int
)
