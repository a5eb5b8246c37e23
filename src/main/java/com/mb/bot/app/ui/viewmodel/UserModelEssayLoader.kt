/*
 * Loads the user's model essays from UserRepository into SearchViewModel.userModelEssayData. The
 * extension returns a suspend CoroutineScope block that performs this load.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

internal class UserModelEssayLoader(private val model: SearchViewModel) {
    suspend fun load() {
        model.userModelEssayData.value = UserRepository.userModelEssay().await()
    }
}

internal fun SearchViewModel.userModelEssayRequest(): suspend CoroutineScope.() -> Unit =
    { UserModelEssayLoader(this@userModelEssayRequest).load() }
