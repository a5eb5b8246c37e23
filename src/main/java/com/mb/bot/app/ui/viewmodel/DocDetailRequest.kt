package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository

/**
 * Suspends until the detail call completes, then publishes the result to docDetailData.
 */
internal suspend fun SearchViewModel.docDetailRequest(id: String) {
    docDetailData.value = UserRepository.docDetail(id).await()

}
