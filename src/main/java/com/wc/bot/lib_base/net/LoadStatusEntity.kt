package com.wc.bot.lib_base.net

/**
 * A failed (or empty first page) request, handed to the view's onRequestError / onRequestEmpty.
 * errorCode is the server's business code, or -1 when the failure is not a server answer.
 */
data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val isRefresh: Boolean,
    val loadingType: Int
)
