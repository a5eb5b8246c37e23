package com.wc.bot.lib_base.witget.state

import com.wc.bot.lib_base.R
import com.wc.bot.lib_base.loadsir.callback.Callback

/**
 * The loading page shown in the layout while a loadingType 2 request runs.
 */
class BaseLoadingCallback : Callback() {

    /**
     * Shown through showLoadingUi when a loading entity with isShow arrives.
     */
    override fun onCreateView(): Int = R.layout.base_state_loading
}
