/*
 * Configures an HttpRequestDsl for a keyword search. It starts three repository searches at once,
 * writes their results into SearchViewModel LiveData, and adds the result counts into searchSize.
 * Document results are awaited and counted only when a token is cached.
 */
package com.mb.bot.app.ui.viewmodel

import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.repository.UserRepository
import com.wc.bot.lib_base.ext.HttpRequestDsl
import rxhttp.async

internal class SearchRequestBuilder(
    private val key: String,
    private val model: SearchViewModel
) : (HttpRequestDsl) -> Unit {
    override fun invoke(request: HttpRequestDsl) {
        // All three requests start before any await, so they run concurrently in the request
        // scope. The document request is started even when no token is cached and its result is
        // never read.
        request.onRequest = {
            val modelEssays = UserRepository.getModelEssay(key, size = 6).async(this)
            val materials = UserRepository.getMaterial(key, size = 6).async(this)
            val docs = UserRepository.getDoc(key, size = 6).async(this)
            model.modelEssayData.value = modelEssays.await()
            model.materialData.value = materials.await()
            // Documents are only shown to logged-in users
            if (!TokenCache.getToken().isNullOrEmpty()) {
                model.docData.value = docs.await()
            }
            val modelEssaySize = model.modelEssayData.value!!.pageData.size
            val materialSize = model.materialData.value!!.pageData.size
            if (!TokenCache.getToken().isNullOrEmpty()) {
                val docSize = model.docData.value?.pageData?.size!!
                // For example, 6 essays, 4 materials and 5 documents give a searchSize of 15.
                model.searchSize.value = (modelEssaySize + materialSize + docSize)
            } else {
                model.searchSize.value = (modelEssaySize + materialSize)
            }
        }
        request.loadingType = 1
        request.requestCode = "documentInfo/listAll"
    }
}

internal fun searchCallback(key: String, model: SearchViewModel): (HttpRequestDsl) -> Unit =
    SearchRequestBuilder(key, model)
