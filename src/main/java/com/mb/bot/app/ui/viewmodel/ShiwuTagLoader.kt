/*
 * Loads tags from UserRepository.listByTagType, with fixed arguments, into
 * SearchViewModel.shiwuTag. The extension returns a suspend CoroutineScope block that runs this
 * load.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class ShiwuTagLoader(private val model: SearchViewModel) {
    suspend fun load() {
        model.shiwuTag.value = UserRepository.listByTagType(2, 1, 0).await()
    }
}

internal fun SearchViewModel.shiwuTagRequest(): suspend CoroutineScope.() -> Unit =
    { ShiwuTagLoader(this@shiwuTagRequest).load() }
