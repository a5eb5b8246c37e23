/*
 * Shared ViewModel base that exposes one UiLoadingChange per instance, created on first access.
 * Its UnPeekLiveData channels carry loading-dialog, empty, error and success events for views to
 * observe.
 */
package com.wc.bot.lib_base.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {
    /**
     * 通用网络请求回调对象
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }


    /**
     * Being an inner class, each instance belongs to its enclosing view model, and each of its
     * live data fields is created lazily on first use.
     */
    inner class UiLoadingChange {
        //显示加载框
        val loading by lazy { UnPeekLiveData<LoadingDialogEntity>() }

        //加载布局无数据
        val showEmpty by lazy { UnPeekLiveData<LoadStatusEntity>() }

        //加载布局显示错误
        val showError by lazy { UnPeekLiveData<LoadStatusEntity>() }

        //加载布局显示内容
        val showSuccess by lazy { UnPeekLiveData<Boolean>() }
    }


}
