/*
 * Returns a suspend block that awaits UserRepository.docShare for id and stores the result in
 * shareData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.docShareRequest(id: String): suspend CoroutineScope.() -> Unit = {
    shareData.value = UserRepository.docShare(id).await()

}
