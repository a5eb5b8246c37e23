/*
 * Groups six read-only strings; equality and copy cover all six fields.
 */
package com.mb.bot.app.data.response

data class UploadSignaBean(
    val accessid: String,
    val expire: String,
    val host: String,
    val key: String,
    val policy: String,
    val signature: String
)
