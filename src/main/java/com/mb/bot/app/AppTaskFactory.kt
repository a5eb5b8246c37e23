/*
 * Supplies Project.TaskFactory with TaskCreator for the anchor project built in APP.
 */
package com.mb.bot.app

import com.effective.android.anchors.Project

class AppTaskFactory : Project.TaskFactory(TaskCreator)
