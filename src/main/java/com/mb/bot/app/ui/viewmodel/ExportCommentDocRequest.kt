package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the export call completes, then publishes the result to downloadUrl.
 */
internal suspend fun SearchViewModel.exportCommentDocRequest(id: String) {
    downloadUrl.value = UserRepository.exportCommentDoc(id).await()

}
