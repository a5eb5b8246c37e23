package com.wc.bot.lib_base.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.getGenericClass
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.loadsir.core.LoadService
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.net.LoadingDialogEntity

/**
 * Builds the screen in this order: view model (from the generic argument), content, title bar,
 * immersion bar, state pages, loading observers, then initView and initObserver.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseInitActivity(), BaseIView {

    lateinit var mViewModel: VM

    override lateinit var uiStatusManager: LoadService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the first concrete BaseViewModel type argument; throws IllegalArgumentException
        // when the screen names none. Created first so the observers and initView can use it.
        mViewModel = ViewModelProvider(this).get(getGenericClass(BaseViewModel::class.java))
        val content = initViewDataBind() ?: layoutInflater.inflate(getLayoutId(), null)
        if (showToolBar()) {
            // The title bar sits above the content, outside the state pages.
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                getTitleBarView()?.let { addView(it) }
                // Fills the space left under the title bar.
                addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
        } else {
            setContentView(content)
        }
        initImmersionBar()
        // Registered after setContentView, so content already has a parent and its wrapper takes
        // its place. A view from getLoadingView covers only that view; the title bar stays
        // visible.
        uiStatusManager = LoadSir.getDefault().register(getLoadingView() ?: content, { onLoadRetry() }, getEmptyStateLayout())
        observeLoadingChange(mViewModel, this)
        initView(savedInstanceState)
        initObserver()
    }

    /**
     * The content view; null means getLayoutId() is inflated instead.
     */
    open fun initViewDataBind(): View? = null

    /**
     * When true the content is wrapped in a vertical LinearLayout even if getTitleBarView returns
     * null.
     */
    open fun showToolBar(): Boolean = true

    /**
     * Only called when showToolBar() is true.
     */
    open fun getTitleBarView(): View? = null

    /**
     * Runs after setContentView; override to change the status bar styling or to skip it.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * Only the message is used; the dialog's other fields come from showLoadingExt's defaults.
     */
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showLoadingExt(setting.loadingMessage)
    }

    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }
}
