package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the close-share call completes, then publishes the result to closeShareData.
 */
internal suspend fun SearchViewModel.docCloseShareRequest(id: String) {
    closeShareData.value = UserRepository.docCloseShare(id).await()

}
