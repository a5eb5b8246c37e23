package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the delete call completes, then publishes the result to deleteData.
 */
internal suspend fun SearchViewModel.docDeleteRequest(id: String) {
    deleteData.value = UserRepository.docDelete(id).await()

}
