/*
 * Pages through the user's orders 20 at a time, publishing each fetched page to orderListData for
 * the screen to observe.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.OrderListBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class OrderViewModel:BaseViewModel() {

    val orderListData = MutableLiveData<ApiPagerResponse<OrderListBean>>()
    var pageIndex = 1

    fun orderInfo(isRefresh:Boolean,loadingXml:Boolean=false){
        // Refresh resets to page 1. The increment follows the store, so successive calls request
        // pages 1, 2, 3 until the next refresh.
        if (isRefresh)pageIndex = 1
        rxHttpRequest {
            onRequest = {
                orderListData.value = UserRepository.orderInfo(pageIndex,20).await()
                pageIndex++
            }
            loadingType= if (loadingXml) 2 else 0
            requestCode = "order/orderInfo"
            refreshRequest = isRefresh
        }
    }


}
