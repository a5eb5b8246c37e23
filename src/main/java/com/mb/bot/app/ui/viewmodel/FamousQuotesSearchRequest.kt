/*
 * Configures a paged quote search on an HttpRequestDsl: the request body fetches one page of 20
 * matching key and tag, sorted by fieldOrder, and publishes it to materialData. It then advances
 * the view model's shared pageIndex.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl
import java.util.ArrayList

class FamousQuotesSearchRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val viewModel: SearchViewModel,
    private val key: String,
    private val tag: ArrayList<String>,
    private val fieldOrder: Boolean
) : (HttpRequestDsl) -> Unit {
    override fun invoke(request: HttpRequestDsl) {
        // The block only runs when the DSL executes the request, so pageIndex is read at send time
        // rather than when this object is built.
        request.setOnRequest {
            viewModel.materialData.value =
                UserRepository.famousQuotesSearch(
                    key, tag, viewModel.pageIndex, 20,
                    fieldOrder
                ).await()
            // Advanced only after await returns, so a failed fetch leaves the index unchanged for
            // the next attempt.
            viewModel.pageIndex++
        }
        request.setLoadingType(if (loadingXml) 2 else 0)
        request.setRequestCode("smartWriting/famousQuotesSearch")
        request.setRefreshRequest(isRefresh)
    }
}

internal fun famousQuotesSearchCallback(
    loadingXml: Boolean, isRefresh: Boolean, viewModel: SearchViewModel, key: String,
    tag: ArrayList<String>, fieldOrder: Boolean
): (HttpRequestDsl) -> Unit = FamousQuotesSearchRequest(loadingXml, isRefresh, viewModel, key, tag, fieldOrder)
