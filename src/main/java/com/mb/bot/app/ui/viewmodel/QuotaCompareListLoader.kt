/*
 * Loads the quota comparison list from UserRepository into SearchViewModel.quotaCompareListData.
 * The extension wraps that load as a suspend CoroutineScope block for a caller to launch.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class QuotaCompareListLoader(private val model: SearchViewModel) {
    suspend fun load() {
        model.quotaCompareListData.value = UserRepository.quotaCompareList().await()
    }
}

internal fun SearchViewModel.quotaCompareListRequest(): suspend CoroutineScope.() -> Unit =
    { QuotaCompareListLoader(this@quotaCompareListRequest).load() }
