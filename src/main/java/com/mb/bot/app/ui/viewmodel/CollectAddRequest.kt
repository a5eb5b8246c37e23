package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the add call completes, then publishes its result to collectAddData.
 */
internal suspend fun SearchViewModel.collectAddRequest(id: String, type: String) {
    collectAddData.value = UserRepository.collectAdd(id, type).await()

}
