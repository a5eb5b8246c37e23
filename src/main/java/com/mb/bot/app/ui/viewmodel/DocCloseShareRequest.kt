/*
 * Returns a suspend block that awaits UserRepository.docCloseShare for id and stores the result in
 * closeShareData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.docCloseShareRequest(id: String): suspend CoroutineScope.() -> Unit = {
    closeShareData.value = UserRepository.docCloseShare(id).await()

}
