/*
 * Startup task that installs app-wide defaults for SmartRefreshLayout: a layout initializer plus
 * header and footer creators. It also registers the LoadSir page states for error, empty and
 * loading, with SuccessCallback as the default. The LoadSir builder calls must all come before
 * commit so their settings are included.
 */
package com.mb.bot.app

import android.content.Context

import com.effective.android.anchors.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.wc.bot.lib_base.ext.getColorExt
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback
import com.wc.bot.lib_base.loadsir.core.LoadSir
import com.wc.bot.lib_base.witget.state.BaseEmptyCallback
import com.wc.bot.lib_base.witget.state.BaseErrorCallback
import com.wc.bot.lib_base.witget.state.BaseLoadingCallback

class InitComm : Task(TASK_ID, true) {

    companion object {
        /**
         * TaskCreator maps this id string back to a new InitComm.
         */
        const val TASK_ID = "2"
    }

    override fun run(name: String) {
        //全局设置 SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshInitializer { context: Context, layout: RefreshLayout ->
            layout.setEnableScrollContentWhenLoaded(true)//设置上拉加载全部内容
            // 0.6f is the ratio passed as the footer trigger rate.
            layout.setFooterTriggerRate(0.6f)//设置底部触发刷新距离
        }
        // Creators run for each new layout, so each one gets its own ClassicsHeader with a black
        // accent color.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
            ClassicsHeader(context)
                .setAccentColor(getColorExt(R.color.black))
        }
        // Same as the header: a fresh ClassicsFooter with a black accent color for each layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context?, layout: RefreshLayout? ->
            ClassicsFooter(context)
                .setAccentColor(
                    getColorExt(R.color.black)
                )
        }
        //初始化 LoadSir 所要展示的 对应的页面
        LoadSir.beginBuilder()
            .setErrorCallBack(BaseErrorCallback())
            .setEmptyCallBack(BaseEmptyCallback())
            .setLoadingCallBack(BaseLoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }
}
