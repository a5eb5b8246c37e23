/*
 * Holds model and Filing strings, both empty by default, so it needs no constructor arguments.
 */
package com.mb.bot.app.data.response

data class ICPBean(
    var model: String = "",
    var Filing: String = "",
)
