/*
 * Sets up the paged request for the user's collected material matching key. onRequest awaits
 * UserRepository.myCollectMaterial with the shared pageIndex and 20 items per page, writes
 * materialData and then bumps pageIndex.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyCollectMaterialRequest(
    val loadingXml: Boolean,
    val isRefresh: Boolean,
    val viewModel : SearchViewModel,
    val key:String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // pageIndex is read when onRequest runs, not when invoke runs, so a change made in between
        // is picked up.
        rxHttpRequest.onRequest = {
            viewModel.materialData.value= UserRepository.myCollectMaterial(key,viewModel.pageIndex,20).await()
            // advance to the next page once this one has loaded
            viewModel.pageIndex++
        }
        rxHttpRequest.loadingType = if (loadingXml) 2 else 0
        rxHttpRequest.requestCode = "smartWriting/userFavoritesFamousQuotes"
        rxHttpRequest.isRefreshRequest = isRefresh
    }
}

/**
 * A new object is created per call, so key and flags are fixed for that request.
 */
internal fun myCollectMaterialCallback(loadingXml: Boolean, isRefresh: Boolean, viewModel: SearchViewModel, key: String):
    (HttpRequestDsl) -> Unit = MyCollectMaterialRequest(loadingXml, isRefresh, viewModel, key)
