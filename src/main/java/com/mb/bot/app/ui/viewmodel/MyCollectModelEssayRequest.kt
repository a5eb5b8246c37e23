/*
 * Sets up the paged request for collected model essays matching key, using the same pageIndex
 * counter and page size of 20 as the other paged requests. The result lands in modelEssayData,
 * which material search also writes, so whichever finishes last is what observers see.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectModelEssayRequest(
    val loadingXml: Boolean,
    val isRefresh: Boolean,
    val viewModel : SearchViewModel,
    val key:String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // A failed await leaves pageIndex unchanged.
        rxHttpRequest.onRequest = {
            viewModel.modelEssayData.value=UserRepository.myCollectModelEssay(key,viewModel.pageIndex,20).await()
            // advance to the next page once this one has loaded
            viewModel.pageIndex++
        }
        rxHttpRequest.loadingType = if (loadingXml) 2 else 0
        rxHttpRequest.requestCode = "smartWriting/userFavoritesMateria"
        rxHttpRequest.isRefreshRequest = isRefresh
    }
}

internal fun myCollectModelEssayCallback(loadingXml: Boolean, isRefresh: Boolean, viewModel: SearchViewModel, key: String):
    (HttpRequestDsl) -> Unit = MyCollectModelEssayRequest(loadingXml, isRefresh, viewModel, key)
