/*
 * Returns a suspend block that runs nothing until invoked, then awaits UserRepository.collectAdd
 * and stores the result in collectAddData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.collectAddRequest(id: String, type: String): suspend CoroutineScope.() -> Unit = {
    collectAddData.value = UserRepository.collectAdd(id, type).await()

}
