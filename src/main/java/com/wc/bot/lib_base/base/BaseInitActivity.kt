/*
 * Base activity that only requires subclasses to supply a layout resource id through getLayoutId.
 */
package com.wc.bot.lib_base.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseInitActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

}
