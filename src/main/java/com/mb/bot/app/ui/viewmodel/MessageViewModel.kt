/*
 * Backs the message screen. Each call builds an rxHttpRequest whose onRequest awaits a
 * UserRepository call and sets the result on that call's own LiveData, which the screen observes.
 * The list call pages through messages 20 at a time using pageIndex, which refresh and load-more
 * calls share. The remove, read and receive calls publish whatever the repository returns.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ApiPagerResponse
import com.mb.bot.app.data.response.MessageBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class MessageViewModel:BaseViewModel() {

    val userMessageListData = MutableLiveData<ApiPagerResponse<MessageBean>>()
    var userMessageRemoveData = MutableLiveData<Any>()
    var userMessageReceiveData = MutableLiveData<Any>()
    var readData = MutableLiveData<Any>()
    var pageIndex = 1

    fun userMessageList(isRefresh:Boolean,loadingXml:Boolean=false){
        // A refresh restarts at page 1. Inside onRequest, pageIndex advances only after the
        // awaited page has been stored, so a refresh loads page 1 and leaves 2 for the next
        // load-more call.
        if (isRefresh)pageIndex = 1
        rxHttpRequest {
            onRequest = {
                userMessageListData.value = UserRepository.userMessageList(pageIndex,20).await()
                pageIndex++
            }
            loadingType= if (loadingXml) 2 else 0
            requestCode = "userMessage/list"
            refreshRequest = isRefresh
        }
    }

    fun userMessageRemove(ids:String){
        rxHttpRequest {
            onRequest = {
                userMessageRemoveData.value = UserRepository.userMessageRemove(ids).await()
            }
            loadingType= 0
            requestCode = "userMessage/remove"
        }
    }
    fun read(ids:ArrayList<String>){
        rxHttpRequest {
            onRequest = {
                readData.value = UserRepository.read(ids).await()
            }
            loadingType= 0
            requestCode = "userMessage/read"
        }
    }


    fun userMessageReceive(ids:String){
        rxHttpRequest {
            onRequest = {
                userMessageReceiveData.value = UserRepository.userMessageReceive(ids).await()
            }
            loadingType= 0
            requestCode = "userMessage/receive"
        }
    }


}
