package com.wc.bot.lib_base.witget.state

import com.wc.bot.lib_base.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/**
 * The empty page: the request succeeded with nothing to show.
 */
class BaseEmptyCallback : Callback() {

    /**
     * A screen can use another empty page through getEmptyStateLayout.
     */
    override fun onCreateView(): Int = R.layout.base_state_empty
}
