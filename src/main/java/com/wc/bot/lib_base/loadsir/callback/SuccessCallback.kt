package com.wc.bot.lib_base.loadsir.callback

/**
 * Stands for the content itself: showing it puts the registered target back.
 */
class SuccessCallback : Callback() {

    /**
     * Never inflated: showing this callback shows the registered target instead.
     */
    override fun onCreateView(): Int = 0
}
