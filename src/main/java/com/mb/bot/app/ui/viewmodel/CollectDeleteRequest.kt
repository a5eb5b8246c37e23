/*
 * Returns a suspend block that wraps id in a one-element list, awaits
 * UserRepository.collectDelete, and stores the result in collectDeleteData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.collectDeleteRequest(id: String, type: String): suspend CoroutineScope.() -> Unit = {
    collectDeleteData.value = UserRepository.collectDelete(ArrayList<String>().apply {
        add(id)
    }, type).await()

}
