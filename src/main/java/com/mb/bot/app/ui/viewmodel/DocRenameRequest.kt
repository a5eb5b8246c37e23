/*
 * Returns a suspend block that awaits UserRepository.docRename, passing name before id, and stores
 * the result in renameData.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.docRenameRequest(name: String, id: String): suspend CoroutineScope.() -> Unit = {
    renameData.value = UserRepository.docRename(name, id).await()

}
