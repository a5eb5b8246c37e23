package com.wc.bot.lib_base.net

import kotlinx.coroutines.CoroutineScope

/**
 * Show or hide request for the loading of one request. loadingType 1 is a dialog, 2 the loading
 * page in the layout; coroutineScope is the request's own scope.
 */
data class LoadingDialogEntity(
    val loadingType: Int,
    val loadingMessage: String,
    val isShow: Boolean,
    val requestCode: String,
    val coroutineScope: CoroutineScope?
)
