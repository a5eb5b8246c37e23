package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the share call completes, then publishes the result to shareData.
 */
internal suspend fun SearchViewModel.docShareRequest(id: String) {
    shareData.value = UserRepository.docShare(id).await()

}
