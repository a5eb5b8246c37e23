package com.wc.bot.lib_base.witget.state

import com.wc.bot.lib_base.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/**
 * The error page; LoadService.showError puts the message into its base_state_error_msg text.
 */
class BaseErrorCallback : Callback() {

    /**
     * The layout needs a TextView base_state_error_msg, or showError's message is dropped.
     */
    override fun onCreateView(): Int = R.layout.base_state_error
}
