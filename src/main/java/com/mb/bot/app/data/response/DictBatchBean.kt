/*
 * Groups two lists of dictionary entries in one batch object.
 */
package com.mb.bot.app.data.response

data class DictBatchBean(
    val ai_generate_step_keyword: List<DictBatchChildBean>,
    val ai_generate_step_title: List<DictBatchChildBean>
)
