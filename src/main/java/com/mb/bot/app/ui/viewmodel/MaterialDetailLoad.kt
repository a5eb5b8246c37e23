/*
 * Fetches one material's detail by id and stores it in materialBeanDetailData, packaged as a
 * suspend block whose receiver is the launching coroutine scope.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope

class MaterialDetailLoad(private val viewModel: SearchViewModel, val id: String) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.materialBeanDetailData.value =
            UserRepository.getMaterialDetail(id).await()
    }
}

/**
 * The id is captured when the block is created, not when it runs.
 */
internal fun SearchViewModel.getMaterialDetailRequest(id: String): suspend CoroutineScope.() -> Unit =
    { with(MaterialDetailLoad(this@getMaterialDetailRequest, id)) { invoke() } }
