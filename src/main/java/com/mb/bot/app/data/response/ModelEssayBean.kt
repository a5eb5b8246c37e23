/*
 * Holds one essay record; as a data class, its equals, hashCode and copy use all seventeen
 * constructor fields.
 */
package com.mb.bot.app.data.response

import java.io.Serializable

/**
 * Serializable allows Java serialization, and only isFavorites is var, so it alone can change in
 * place.
 */
data class ModelEssayBean(
    val content: String,
    val createTime: String,
    val docType: Int,
    val firstPageImageUrl: String,
    val firstTagName: String,
    val formatContent: String,
    val id: String,
    val isDeleted: Int,
    var isFavorites:Int,
    val lastTagName: String,
    val favoritesTimeYmd: String,
    val star: Int,
    val tag: List<String>,
    val tagType: Int,
    val title: String,
    val updateTime: String,
    val useCount: String
): Serializable
