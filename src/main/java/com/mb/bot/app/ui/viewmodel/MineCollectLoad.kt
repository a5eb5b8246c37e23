/*
 * Loads the user's collected model essays and materials at the same time, publishes both lists to
 * the view model, then sets the combined collect count.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import rxhttp.async

class MineCollectLoad(private val viewModel: SearchViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        // Both requests start with async in this scope before either is awaited, so they run in
        // parallel.
        val collectModelEssay =
            UserRepository.myCollectModelEssay("", size = 6).async(this)
        val collectMaterial =
            UserRepository.myCollectMaterial("", size = 6).async(this)
        // The total below sums only the returned pages, each capped at size 6, so 6 essays plus 4
        // materials gives 10.
        viewModel.modelEssayData.value = collectModelEssay.await()
        viewModel.materialData.value = collectMaterial.await()
        //收藏总数
        viewModel.mineCollectSize.value = viewModel.modelEssayData.value!!.pageData.size +
            viewModel.materialData.value!!.pageData.size
    }
}

internal fun SearchViewModel.getMineCollectRequest(): suspend CoroutineScope.() -> Unit =
    { with(MineCollectLoad(this@getMineCollectRequest)) { invoke() } }
