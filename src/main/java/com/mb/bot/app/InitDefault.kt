/*
 * Task whose run does nothing; TaskCreator also returns it for unknown ids.
 */
package com.mb.bot.app

import com.effective.android.anchors.Task

class InitDefault : Task(TASK_ID, true) {

    companion object {
        const val TASK_ID = "0"
    }

    override fun run(name: String) {

    }
}
