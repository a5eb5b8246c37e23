/*
 * Returns a suspend block that awaits UserRepository.exportCommentDoc for id and stores the result
 * in downloadUrl.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal fun SearchViewModel.exportCommentDocRequest(id: String): suspend CoroutineScope.() -> Unit = {
    downloadUrl.value = UserRepository.exportCommentDoc(id).await()

}
