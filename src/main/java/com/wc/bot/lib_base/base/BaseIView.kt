package com.wc.bot.lib_base.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.core.LoadService
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity

/**
 * What an activity or fragment base offers its screens: the build hooks, the state pages of
 * uiStatusManager and the handling of its view model's request results.
 */
interface BaseIView {

    /**
     * The LoadSir service wrapping getLoadingView() (or the whole content).
     */
    val uiStatusManager: LoadService

    /**
     * Called once for each new content view, after the state pages and the loading observers are
     * in place, so it may start requests and set a state page at once.
     */
    fun initView(savedInstanceState: Bundle?)

    /**
     * Runs right after initView, so it can use whatever initView set up.
     */
    fun initObserver() {}

    /**
     * The view the state pages replace; null means the whole content.
     */
    fun getLoadingView(): View? = null

    /**
     * 子类返回一个空状态布局; null keeps the app-wide empty page.
     */
    fun getEmptyStateLayout(): Callback? = null

    /**
     * Reload hook of the state pages, also called by screens to (re)load. It leaves the page
     * state alone, so a state set before it stays until a result changes it.
     */
    fun onLoadRetry() {}

    fun showLoadingUi() {
        uiStatusManager.showLoading()
    }

    fun showSuccessUi() {
        uiStatusManager.showSuccess()
    }

    fun showErrorUi(errMessage: String) {
        uiStatusManager.showError(errMessage)
    }

    fun showEmptyUi() {
        uiStatusManager.showEmpty()
    }

    /**
     * Shows the empty page whatever the request's loadingType was, including 0 and 1.
     */
    fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        showEmptyUi()
    }

    /**
     * A request that used the loading page shows the error page, any other toasts the message.
     * Business code 401 means the session is no longer valid.
     */
    fun onRequestError(loadStatus: LoadStatusEntity) {
        // Runs before the page or toast step, so loginInvalidity is called and the message is
        // still shown.
        if (loadStatus.errorCode == 401) loginInvalidity()
        // loadingType 0 and 1 both toast; only 2 replaces the content with the error page.
        if (loadStatus.loadingType == 2) showErrorUi(loadStatus.errorMessage) else toast(loadStatus.errorMessage)
    }

    fun showCustomLoading(setting: LoadingDialogEntity)

    fun dismissCustomLoading(setting: LoadingDialogEntity)

    fun loginInvalidity() {}
}

/**
 * Routes the view model's loading signals to this view. Attached before initView, because those
 * signals are not replayed to later observers.
 */
internal fun BaseIView.observeLoadingChange(viewModel: BaseViewModel, owner: LifecycleOwner) {
    viewModel.loadingChange.run {
        loading.observe(owner) {
            // Hiding only matters for the dialog: a type 2 loading page is replaced by the
            // success, empty or error page instead.
            if (it.isShow) {
                if (it.loadingType == 1) showCustomLoading(it) else if (it.loadingType == 2) showLoadingUi()
            } else if (it.loadingType == 1) {
                dismissCustomLoading(it)
            }
        }
        showEmpty.observe(owner) { onRequestEmpty(it) }
        showError.observe(owner) { onRequestError(it) }
        // Posted only for loadingType 2 requests.
        showSuccess.observe(owner) { showSuccessUi() }
    }
}
