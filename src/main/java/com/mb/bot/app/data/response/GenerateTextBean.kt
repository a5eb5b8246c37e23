/*
 * Wraps a nullable AdviceInfo list, so readers must handle null.
 */
package com.mb.bot.app.data.response

data class GenerateTextBean(
    val adviceInfoList: List<AdviceInfo>?
)
