/*
 * Fragment counterpart of the activity base, requiring subclasses to supply a layout resource id.
 */
package com.wc.bot.lib_base.base

import androidx.fragment.app.Fragment

abstract class BaseInitFragment : Fragment() {

    abstract fun getLayoutId(): Int

}
