/*
 * Holds one advice entry tied to a sentence position, with keyword locations and author.
 */
package com.mb.bot.app.data.response

data class AdviceInfo(
    val commentAuthor: String,
    val firstLabel: Int,
    val keyWordLocationList: List<KeyWordLocation>,
    val paragraph: Int,
    val sentenceIndex: Int,
    val sentenceOrdinal: Int,
    val words: String
)
