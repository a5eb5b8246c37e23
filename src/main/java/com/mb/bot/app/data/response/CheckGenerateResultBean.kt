/*
 * Holds a generation result: finished value, word count, identifiers, content, trace info and
 * optional advice entries.
 */
package com.mb.bot.app.data.response

data class CheckGenerateResultBean(
    var finished: Int,
    var wordNum: Int,
    var generateId: String,
    var content: String,
    var traceabilityInfo: String,
    var uniqueIdentifier: String,
    val adviceInfoList: List<AdviceInfo>?
)
