/*
 * Fetches writing-material searches, famous-quote searches and tag lists through UserRepository
 * and publishes the results to LiveData for observers. Each request runs inside rxHttpRequest,
 * which is given a loading type and a request code. The two paged searches share one pageIndex
 * counter. A refresh resets it to 1, and each page that loads advances it by one. getRecommend
 * runs two six-item searches together and publishes their combined item count.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.ModelEssayBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest
import rxhttp.async

class InformationViewModel:BaseViewModel() {

    val modelEssayData = MutableLiveData<ApiPagerResponse<ModelEssayBean>>()
    val materialData = MutableLiveData<ApiPagerResponse<MaterialBean>>()
    val recommendSize = MutableLiveData<Int>()

    val listByTagTypeData = MutableLiveData<ArrayList<FiltrateBean>>()

    /**
     * Shared by materialSearch and famousQuotesSearch, so calling one after the other continues
     * from the other's page unless isRefresh is true.
     */
    var pageIndex = 1

    /**
     * Replaces listByTagTypeData with the whole awaited list; no paging, so pageIndex is left
     * alone.
     */
    fun listByTagType(tagType:Int,level:Int,parentId: Int){
        rxHttpRequest {
            onRequest = {
                listByTagTypeData.value = UserRepository.listByTagType(tagType,level,parentId).await()
            }
            loadingType=0
            requestCode = "smartWriting/listByTagType"
        }
    }

    /**
     * 资料
     * docType 文档类型
     */

    fun materialSearch(key: String, tag: ArrayList<String>, isRefresh: Boolean, loadingXml: Boolean = false, docType:Int? = -1){
        if(isRefresh){
            pageIndex = 1
        }
        rxHttpRequest {
            // pageIndex grows only after await returns, so a failed request asks for the same page
            // next time. For example, a refresh loads page 1 and the next call loads page 2.
            onRequest = {
                modelEssayData.value = UserRepository.materialSearch(key,tag,pageIndex,20,docType).await()
                pageIndex++
            }
            loadingType=if (loadingXml) 2 else  0
            requestCode = "smartWriting/materialSearch"
            refreshRequest = isRefresh
        }
    }

    fun getRecommend(key:String){
        rxHttpRequest {
            // Both searches start before either is awaited, so they run at the same time. With a
            // page size of 6 each, recommendSize is at most 12, for example 6 + 4 = 10.
            onRequest = {

                val modelEssays = UserRepository.materialSearch(key,ArrayList<String>(),size = 6).async(this)
                val materials = UserRepository.famousQuotesSearch(key,ArrayList<String>(),size = 6).async(this)

                modelEssayData.value = modelEssays.await()
                materialData.value = materials.await()

                recommendSize.value = modelEssayData.value!!.pageData.size+materialData.value!!.pageData.size

            }
            loadingType=2
            // Uses the same request code as materialSearch.
            requestCode = "smartWriting/materialSearch"
        }
    }

    /**
     * 名人名言接口
     */

    fun famousQuotesSearch(key: String, tag:ArrayList<String>, isRefresh:Boolean, loadingXml: Boolean = false){
        if(isRefresh){
            pageIndex = 1
        }
        rxHttpRequest {
            // Pages of 20 go to materialData, and pageIndex advances as in materialSearch.
            onRequest = {
                materialData.value = UserRepository.famousQuotesSearch(key,tag,pageIndex,20).await()
                pageIndex++
            }
            loadingType=if (loadingXml) 2 else  0
            requestCode = "smartWriting/famousQuotesSearch"
            refreshRequest = isRefresh
        }
    }
}
