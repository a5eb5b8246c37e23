/*
 * Holds a single mutable share ID string from a response.
 */
package com.mb.bot.app.data.response

/**
 * Equality, hashing and copy all depend only on shareId.
 */
data class ShareIdBean(
    var shareId: String
)
