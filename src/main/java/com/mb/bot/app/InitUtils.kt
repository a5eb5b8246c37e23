/*
 * Startup task that initializes MMKV with the application context; MMKV storage can be used only
 * after it runs.
 */
package com.mb.bot.app

import com.effective.android.anchors.Task
import com.tencent.mmkv.MMKV
import com.wc.bot.lib_base.base.appContext

class InitUtils : Task(TASK_ID, true) {

    companion object {
        const val TASK_ID = "3"
    }

    override fun run(name: String) {
        MMKV.initialize(appContext)
    }
}
