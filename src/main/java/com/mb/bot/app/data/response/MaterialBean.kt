/*
 * Holds one material record as a Java-serializable value with generated equals, hashCode and copy.
 */
package com.mb.bot.app.data.response

import java.io.Serializable

/**
 * Only isFavorites is mutable, and changing it alters equality and hash codes.
 */
data class MaterialBean(
    val content: String,
    val formatContent: String,
    val createTime: String,
    val firstTagName: String,
    val favoritesTimeYmd: String,
    val title: String,
    val id: String,
    val isDeleted: Int,
    var isFavorites: Int,
    val lastTagName: String,
    val tag: List<String>,
    val type: Int,
    val updateTime: String,
    val useCount: String
):Serializable
