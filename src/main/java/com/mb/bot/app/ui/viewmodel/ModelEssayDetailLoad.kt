/*
 * Fetches one model essay's detail by id and stores it in modelEssayDetailData, packaged as a
 * suspend block whose receiver is the launching coroutine scope.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class ModelEssayDetailLoad(private val viewModel: SearchViewModel, private val id: String) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.modelEssayDetailData.value =
            UserRepository.getModelEssayDetail(id).await()
    }
}

internal fun SearchViewModel.getModelEssayDetailRequest(id: String): suspend CoroutineScope.() -> Unit =
    { with(ModelEssayDetailLoad(this@getModelEssayDetailRequest, id)) { invoke() } }
