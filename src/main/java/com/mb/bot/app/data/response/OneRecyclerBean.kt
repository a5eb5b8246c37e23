/*
 * Pairs a title with a selected flag; both fields are var, so they can change in place.
 */
package com.mb.bot.app.data.response

data class OneRecyclerBean(
    var title: String,
    var selected: Boolean
)
