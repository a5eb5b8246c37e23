package com.wc.bot.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.getGenericClass
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.loadsir.core.LoadService
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.net.LoadingDialogEntity

/**
 * Fragment counterpart of BaseVmActivity, without a title bar. The view model is scoped to the
 * fragment; the state pages and initView follow each new view.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseInitFragment(), BaseIView {

    lateinit var mViewModel: VM

    override lateinit var uiStatusManager: LoadService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it outlives view recreation (back stack), while uiStatusManager
        // is rebuilt in each onCreateView.
        mViewModel = ViewModelProvider(this).get(getGenericClass(BaseViewModel::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated against container without attaching; the fragment manager attaches the returned
        // view.
        val rootView = initViewDataBind(inflater, container) ?: inflater.inflate(getLayoutId(), container, false)
        val loadingView = getLoadingView() ?: rootView
        // A getLoadingView inside rootView has a parent and is swapped in place; rootView has none
        // yet.
        uiStatusManager = LoadSir.getDefault().register(loadingView, { onLoadRetry() }, getEmptyStateLayout())
        // A wrapped root is replaced by the layout that holds it.
        return if (loadingView === rootView) uiStatusManager.loadLayout else rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner drops these observers with the view, so a recreated view does not get
        // each signal twice.
        observeLoadingChange(mViewModel, viewLifecycleOwner)
        initView(savedInstanceState)
        initObserver()
    }

    /**
     * The root view; null means getLayoutId() is inflated instead.
     */
    open fun initViewDataBind(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * Does nothing when the host is not an AppCompatActivity.
     */
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        (activity as? AppCompatActivity)?.showLoadingExt(setting.loadingMessage)
    }

    /**
     * Dismisses the one shared dialog, whichever screen showed it.
     */
    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }
}
