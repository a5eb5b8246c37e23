/*
 * Holds the expert template list and the results of adding or removing a favourite. Each method
 * starts one request through rxHttpRequest, awaits the repository call and stores what it returns
 * in the matching LiveData for the screen to observe.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ExpertInfoBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class ExpertViewModel : BaseViewModel() {
    //专家模板
    val expertList = MutableLiveData<ArrayList<ExpertInfoBean>>()
    val collectAddData = MutableLiveData<Any>()
    val collectDeleteData = MutableLiveData<Any>()

    //获取模板列表
    fun getExpertList(templateType: Int) {
        rxHttpRequest {
            onRequest = {
                expertList.value = UserRepository.getExpertList(templateType).await()
            }
            // Type 0 is neither of the values the base view reacts to when a request starts: 1
            // shows its loading dialog and 2 its loading page.
            loadingType = 0
            requestCode = "smartWriting/templateList"
        }
    }

    //添加收藏
    fun collectAdd(id: String, type: String) {
        rxHttpRequest {
            onRequest = {
                collectAddData.value = UserRepository.collectAdd(id, type).await()
            }
            loadingType = 1
            requestCode = "smartWriting/userFavoritesAdd"
        }
    }

    //取消收藏
    fun collectDelete(id: String, type: String) {
        rxHttpRequest {
            // The repository removes favourites by a list of ids; here that list always holds a
            // single id.
            onRequest = {
                collectDeleteData.value = UserRepository.collectDelete(arrayListOf(id), type).await()
            }
            loadingType = 1
            requestCode = "smartWriting/userFavoritesRemove"
        }
    }
}
