/*
 * Activity base that builds its view from a ViewBinding of type VB rather than from a layout id,
 * which is why getLayoutId always returns 0.
 */
package com.wc.bot.lib_base.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.wc.bot.lib_base.ext.inflateBinding

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>(),
    BaseIView {

    /**
     * Assigned only in initViewDataBind; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var mBind: VB

    private var layoutId = 0

    override fun getLayoutId(): Int =  layoutId

    override fun initViewDataBind(): View? {
        mBind = this.inflateBinding()
        return mBind.root
    }


}
