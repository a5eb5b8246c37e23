/*
 * Holds one generated result with its keywords, outlines and advice; nothing has a default, and
 * only adviceInfoList may be null.
 */
package com.mb.bot.app.data.response

data class GenerateAbstractBean(
    var generateId: String,
    var keyWord: List<String>,
    var title: String,
    var abstract: String,
    var content: String,
    var traceabilityInfo: String,
    var outlines: List<String>,
    val adviceInfoList: List<AdviceInfo>?
)
