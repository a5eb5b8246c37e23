/*
 * Maps the task id strings "0" to "3" to new task instances, so each call returns a fresh object.
 */
package com.mb.bot.app

import com.effective.android.anchors.Task

 object TaskCreator : com.effective.android.anchors.TaskCreator {

    override fun createTask(taskName: String): Task {
        return when (taskName) {
            InitComm.TASK_ID -> {
                InitComm()
            }
            InitNetWork.TASK_ID -> {
                InitNetWork()
            }
            InitUtils.TASK_ID -> {
                InitUtils()
            }
            InitDefault.TASK_ID -> {
                InitDefault()
            }
            else -> {
                // Any unknown id, such as "9", falls back to a no-op InitDefault.
                InitDefault()

            }
        }
    }

}
