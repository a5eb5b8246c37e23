package com.wc.bot.lib_base.loadsir.core

import android.view.View
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback

/**
 * Holds the app-wide state pages: one typed slot each for error, empty and loading, and the page
 * shown right after registering. Set up once with beginBuilder()...commit().
 */
class LoadSir private constructor(private val builder: Builder) {

    /**
     * Wraps target and shows the default page at once, so a state set right after this (even
     * inside initView) is not overwritten later. emptyCallback replaces the app-wide empty page.
     */
    fun register(
        target: View,
        onReloadListener: Callback.OnReloadListener?,
        emptyCallback: Callback? = null
    ): LoadService = LoadService(
        target,
        builder.loadingSlot,
        builder.errorSlot,
        emptyCallback ?: builder.emptySlot,
        onReloadListener
    ).apply { showCallback(builder.defaultSlot) }

    class Builder {
        internal var errorSlot: Callback? = null
        internal var emptySlot: Callback? = null
        internal var loadingSlot: Callback? = null
        /**
         * SuccessCallback by default, so the content shows right after registering.
         */
        internal var defaultSlot: Class<out Callback> = SuccessCallback::class.java

        fun setErrorCallBack(callback: Callback) = apply { errorSlot = callback }

        fun setEmptyCallBack(callback: Callback) = apply { emptySlot = callback }

        fun setLoadingCallBack(callback: Callback) = apply { loadingSlot = callback }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultSlot = callback }

        /**
         * Makes this setup the one getDefault() returns.
         */
        fun commit() {
            // Services already registered keep their pages; this builder is read again at every
            // later register, so later changes to it also count.
            default = LoadSir(this)
        }
    }

    companion object {
        // Committed from a startup task that may run off the main thread.
        @Volatile
        private var default: LoadSir? = null

        /**
         * Before any commit an empty setup is used: showLoading, showError and showEmpty then
         * change nothing.
         */
        fun getDefault(): LoadSir = default ?: LoadSir(Builder()).also { default = it }

        fun beginBuilder() = Builder()
    }
}
