/*
 * Carries an Int code with a message and a timestamp string.
 */
package com.mb.bot.app.data.response

data class UpdatePasswordBean(
    val code: Int,
    val msg: String,
    val timestamp: String
)
