/*
 * Configures a paged document search on an HttpRequestDsl that fetches 20 documents matching key
 * per call and writes each page to docData. Paging relies on the view model's pageIndex, which
 * this request reads and advances.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl

class MyDocRequest(
    private val loadingXml: Boolean,
    private val isRefresh: Boolean,
    private val viewModel: SearchViewModel,
    private val key: String
) : (HttpRequestDsl) -> Unit {
    override fun invoke(request: HttpRequestDsl) {
        request.setOnRequest {
            viewModel.docData.value =
                UserRepository.getDoc(key, viewModel.pageIndex, 20).await()
            // Advanced only after a page arrives, and the same counter drives the quote search, so
            // each request continues from whatever index the other left.
            viewModel.pageIndex++
        }
        request.setLoadingType(if (loadingXml) 2 else 0)
        request.setRequestCode("documentInfo/page")
        request.setRefreshRequest(isRefresh)
    }
}

internal fun getMyDocCallback(loadingXml: Boolean, isRefresh: Boolean, viewModel: SearchViewModel, key: String):
    (HttpRequestDsl) -> Unit = MyDocRequest(loadingXml, isRefresh, viewModel, key)
