/*
 * Holds membership and payment data for the screens that observe it. Each public method wraps one
 * UserRepository call in rxHttpRequest, awaits the result inside setOnRequest and stores it in a
 * single LiveData field. The methods share no other state and need no call order. Each request is
 * also tagged with a requestCode path and a loadingType.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.data.response.ProductSkuListAllBean
import com.mb.bot.app.data.response.WechatPayBean
import com.mb.bot.app.data.response.userQuotaByUserIdBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class MemberViewModel : BaseViewModel() {
    /**
     * Each field is written only by the method named after its request, and a later call replaces
     * the earlier value.
     */
    val productSkuListAllData = MutableLiveData<List<ProductSkuListAllBean>>()
    val quotaCompareListData = MutableLiveData<CompareList>()
    val userQuotaByUserIdInfo = MutableLiveData<List<userQuotaByUserIdBean>>()

    //用户下单
    val orderPayInfo = MutableLiveData<WechatPayBean>()

    //查询订单
    val paySuccessInfo = MutableLiveData<Any>()


    //用户下单
    fun orderPay(id: String, payChannel: Int) {
        rxHttpRequest {
            setOnRequest {
                // Assigning value rather than postValue means this block must run on the main
                // thread, since LiveData.setValue rejects other threads.
                orderPayInfo.value = UserRepository.orderPay(id,payChannel).await()
            }
            // Both payment calls use loadingType 1, while the three list queries below use 0.
            loadingType = 1
            requestCode = "pay/orderPay"
        }
    }


    //查询订单
    fun queryOrder(id: String, payChannel: Int) {
        rxHttpRequest {
            setOnRequest {
                paySuccessInfo.value = UserRepository.queryOrder(id,payChannel).await()
            }
            loadingType = 1
            requestCode = "pay/query"
        }
    }

    //获取价格
    fun productSkuListAll(productId: String="") {
        rxHttpRequest {
            setOnRequest {
                productSkuListAllData.value =
                    UserRepository.productSkuListAll(productId).await()
            }
            loadingType = 0
            requestCode = "productSku/listAll"
        }
    }

    //获取 额度对比列表
    fun quotaCompareList() {
        rxHttpRequest {
            setOnRequest {
                quotaCompareListData.value =
                    UserRepository.quotaCompareList().await()
            }
            loadingType = 0
            requestCode = "quotaCompare/list"
        }
    }

    //获取 开通的会员
    fun userQuotaByUserId() {
        rxHttpRequest {
            setOnRequest {
                userQuotaByUserIdInfo.value =
                    UserRepository.userQuotaByUserId().await()
            }
            loadingType = 0
            requestCode = "userQuota/userQuotaByUserId"
        }
    }
}
