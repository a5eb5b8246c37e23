/*
 * Backs a recycle-bin screen: it lists deleted documents page by page, deletes documents for good
 * by id, and restores documents, all through rxHttpRequest calls to UserRepository. Each result
 * goes into its own LiveData field for the UI to observe. pageIndex is shared paging state, reset
 * to 1 by a refresh and advanced after each listing await returns.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.DeleteDocBean
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.data.response.idsBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest
import java.util.ArrayList

class WasteBasketViewModel:BaseViewModel() {

    val listRecycleData = MutableLiveData<ApiPagerResponse<DocBean>>()
    /**
     * Holds the untyped delete response, so observers learn that the call finished but get no
     * typed payload.
     */
    val deleteByIdData = MutableLiveData<Any>()
    val docRestoreData = MutableLiveData<Any>()
    var pageIndex = 1

    /**
     * Pages hold 20 items, so after a refresh and two listing calls, pageIndex is 3.
     */
    fun listRecycle(key:String,isRefresh:Boolean,loadingXml:Boolean=false){
        if (isRefresh){
            pageIndex = 1
        }
        rxHttpRequest {
            onRequest = {
                listRecycleData.value =  UserRepository.listRecycle(key,pageIndex,20).await()
                ++pageIndex
            }
            // 2 = loading shown in the layout, 0 = no loading
            loadingType = if (loadingXml) 2 else 0
            requestCode = "documentInfo/listRecycle"
            isRefreshRequest = isRefresh
        }
    }

    fun deleteById(ids:ArrayList<idsBean>){
        rxHttpRequest {
            onRequest = {
                deleteByIdData.value =  UserRepository.deleteById(ids).await()
            }
            loadingType = 0
            requestCode = "documentInfo/deleteById"
        }
    }

    fun docRestore(ids:ArrayList<DeleteDocBean>){
        rxHttpRequest {
            onRequest = {
                docRestoreData.value =  UserRepository.docRestore(ids).await()
            }
            loadingType = 0
            requestCode = "documentInfo/updateById"
        }
    }

}
