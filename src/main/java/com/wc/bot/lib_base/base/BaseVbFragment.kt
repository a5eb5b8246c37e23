/*
 * Fragment base that inflates a VB binding in initViewDataBind and exposes it through mBind. It
 * clears the binding in onDestroyView, so the fragment keeps no view references while its view is
 * destroyed. getLayoutId stays 0 because the view comes from the binding.
 */
package com.wc.bot.lib_base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.wc.bot.lib_base.ext.inflateBinding

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>(),
    BaseIView {

    private var _binding: VB? = null


    private var layoutId = 0

    override fun getLayoutId(): Int = layoutId

    //此变量只在onCreateView和onDestroyView之间有效,其余时间皆为null
    val mBind: VB get() = _binding!!


    override fun initViewDataBind(inflater: LayoutInflater,container: ViewGroup?): View {
        _binding = inflateBinding(inflater,container,false)
        return mBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
