/*
 * Loads the tag list for the fixed arguments 3, 2 and -1 through UserRepository and stores the
 * awaited result in the view model's sucaiAllTag.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class GetSucaiAllTagCoroutine (val viewModel : SearchViewModel){

    suspend fun load(){
        viewModel.sucaiAllTag.value= UserRepository.listByTagType(3,2,-1).await()

    }
}

/**
 * Returns a lambda, so no request runs until a caller launches it in a coroutine scope.
 */
internal fun SearchViewModel.getSucaiAllTagRequest(): suspend CoroutineScope.() -> Unit =
    { GetSucaiAllTagCoroutine(this@getSucaiAllTagRequest).load() }
