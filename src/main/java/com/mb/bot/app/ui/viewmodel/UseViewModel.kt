/*
 * Pages through the user's quota detail records, 20 per request, and publishes each loaded page to
 * useDetailData.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.UserDetailBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class UseViewModel : BaseViewModel() {

    val useDetailData: MutableLiveData<ApiPagerResponse<UserDetailBean>> =
        MutableLiveData()
    /**
     * The next page to request, starting at 1.
     */
    internal var pageIndex = 1

    fun userDetail(isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) pageIndex = 1
        rxHttpRequest {
            // pageIndex advances only after a page has loaded, so a failed request asks for the
            // same page again. A refresh restarts at page 1.
            onRequest = {
                useDetailData.value =
                    UserRepository.userDetail(pageIndex, 20)
                        .await()
                pageIndex++
            }
            loadingType = if (loadingXml) 2 else 0
            requestCode = "userQuotaDetail/userDetail"
            refreshRequest = isRefresh
        }
    }
}
