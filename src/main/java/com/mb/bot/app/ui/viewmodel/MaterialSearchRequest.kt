/*
 * Builds the setup for a paged material search. invoke fills in a HttpRequestDsl whose onRequest
 * suspends on UserRepository.materialSearch for the view model's current pageIndex, publishes the
 * result and moves pageIndex on. pageIndex lives on the shared SearchViewModel, so every paged
 * request on it uses the same counter.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

class MaterialSearchRequest(
    val loadingXml: Boolean,
    val isRefresh: Boolean,
    val viewModel : SearchViewModel,
    val key:String,
    val tag:ArrayList<String>?,
    val docType:Int?,
    val fieldOrder :Boolean
) : (HttpRequestDsl) -> Unit {
    /**
     * This only assigns fields; the search runs later, when whoever holds the DSL calls onRequest.
     */
    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // Pages hold 20 items. If await throws, the increment is skipped, so a retry asks for the
        // same page.
        rxHttpRequest.onRequest = {
            viewModel.modelEssayData.value= UserRepository.materialSearch(key,tag,viewModel.pageIndex,20,docType,fieldOrder).await()
            // advance to the next page once this one has loaded
            viewModel.pageIndex++
        }
        rxHttpRequest.loadingType = if (loadingXml) 2 else 0
        rxHttpRequest.requestCode = "smartWriting/materialSearch"
        rxHttpRequest.isRefreshRequest = isRefresh
    }
}

/**
 * Hands back the request object typed as a plain function, so it fits wherever a (HttpRequestDsl)
 * -> Unit is expected.
 */
internal fun materialSearchCallback(
    loadingXml: Boolean, isRefresh: Boolean, viewModel: SearchViewModel, key: String,
    tag: ArrayList<String>?, docType: Int?, fieldOrder: Boolean
): (HttpRequestDsl) -> Unit = MaterialSearchRequest(loadingXml, isRefresh, viewModel, key, tag, docType, fieldOrder)
