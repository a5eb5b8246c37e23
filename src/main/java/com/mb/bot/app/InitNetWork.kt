/*
 * Startup task that builds the OkHttp client from NetHttpClient's default builder and installs it
 * in RxHttpPlugins, so it must run before RxHttp requests.
 */
package com.mb.bot.app

import com.effective.android.anchors.Task
import com.mb.bot.app.api.NetHttpClient

import rxhttp.RxHttpPlugins

class InitNetWork : Task(TASK_ID, true) {

    companion object {
        const val TASK_ID = "1"
    }

    override fun run(name: String) {
        //okhttp 初始化以及配置
        RxHttpPlugins.init(NetHttpClient.defaultOkHttpClient.build())
    }
}
