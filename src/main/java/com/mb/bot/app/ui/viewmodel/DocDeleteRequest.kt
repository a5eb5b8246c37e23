/*
 * Returns a suspend block that awaits UserRepository.docDelete for id and stores the result in
 * deleteData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.docDeleteRequest(id: String): suspend CoroutineScope.() -> Unit = {
    deleteData.value = UserRepository.docDelete(id).await()

}
