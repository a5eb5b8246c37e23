/*
 * Sets up the process on start: it stores itself as a shared instance, runs anchor tasks only in
 * the main process, configures XUpdate and installs a crash guard. WeChat, verification, device ID
 * and Sonic setup run only once the stored agreement flag is true. The results land in companion
 * fields that other code reads: instance, deviceUnique, clientIp and recyclerHeight.
 */
package com.mb.bot.app

import android.app.Application
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project
import com.mb.bot.app.crashguard.CrashGuard
import com.mb.bot.app.crashguard.ExceptionHandler
import com.mb.bot.app.data.response.DeviceIdBean
import com.mb.bot.app.update.OKHttpUpdateHttpService
import com.mb.bot.app.utils.HostSonicRuntime
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.wc.bot.lib_base.base.MvvmHelper
import com.wc.bot.lib_base.ext.getCurrentProcessName
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import java.util.UUID

class APP : Application() {

    /**
     * Assigned only inside wechatInit's agreement branch; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI
        private set
    companion object {
        lateinit var instance: APP
        var recyclerHeight = 0
        /**
         * Stays empty until the DeviceIdHelper callback in wechatInit writes it.
         */
        var deviceUnique = ""
        var clientIp = ""  //这个是IP

    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other setup so that code started below can reach APP.instance.
        instance = this
        MvvmHelper.init(this, false)
        //获取当前进程名，来特化启动内容
        when (getCurrentProcessName()) {
            // The process name is read twice; if it is null, the else branch's let is skipped and
            // no process-specific setup runs.
            packageName -> onMainProcessInit()
            else -> getCurrentProcessName()?.let { onOtherProcessInit(it) }
        }
        // This update configuration runs in every process, not only the main one.
        XUpdate.get() //初始化请求配置
            .debug(true)
            .isWifiOnly(true) //默认设置只在wifi下检查版本更新
            .isGet(true) //默认设置使用get请求检查版本
            .isAutoMode(false) //默认设置非自动模式，可根据具体使用配置
            .param("versionCode", UpdateUtils.getVersionCode(this)) //设置默认公共请求参数
            .param("appKey", packageName)
            .setOnUpdateFailureListener { error ->
                if (error.code != 2004) { //对不同错误进行处理
                    error.toString().toast()
                }
            }
            .supportSilentInstall(true) //设置是否支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService()) //实现网络请求功能
            .init(this)
        // The crash guard is installed only after the steps above have run.
        initCrash()
        wechatInit()
    }

    private fun onMainProcessInit() {
        // The three ids are handed to AppTaskFactory to build tasks, and all three are also
        // registered as anchors.
        AnchorsManager.getInstance().debuggable(false)
            .addAnchor("1", "3", "2")
            .start(
                Project.Builder("app", AppTaskFactory())
                    .add("1")
                    .add("2")
                    .add("3")
                    .build()
            )
    }

    fun wechatInit() {
        // With the default false, as before the flag is ever saved, this whole block is skipped.
        if (SPUtils.getInstance().getBoolean("isAgreement", false)) {
            // The return value is ignored; the call is made to fill the clientIp cache.
            getInstanceClientIp()
            api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
            api.registerApp("WX_APP_ID_PLACEHOLDER")
            JVerificationInterface.init(
                this
            ) { code, message ->
                logE("code = $code----msg = $message", "VERIFICATION:初始化-8000")
            }
            // debug模式，设置为true，便于调试
            JVerificationInterface.setDebugMode(true)
            DeviceIdHelper(object : DeviceIdHelper.AppIdsUpdater {
                override fun onIdsValid(ids: DeviceIdBean) {
                    // Takes the first non-empty id in the order oaid, vaid, aaid.
                    deviceUnique = if (ids.oaid.isNotEmpty()) {
                        ids.oaid
                    } else if (ids.vaid.isNotEmpty()) {
                        ids.vaid
                    } else if (ids.aaid.isNotEmpty()) {
                        ids.aaid
                    } else {
                        // Fallback: the first 8 characters of a random UUID, such as "3f2a9c1b",
                        // so the value differs on each launch.
                        UUID.randomUUID().toString().substring(0, 8)
                    }

                }
            }, "msaoaidsec").getDeviceIds(this@APP, true, true, true)

            val sonicConfig = SonicConfig.Builder().build()
            SonicEngine.createInstance(HostSonicRuntime(this), sonicConfig)
        }

    }


    private fun onOtherProcessInit(processName: String) {
    }

    fun getInstanceClientIp(): String {
        // Caches the first lookup; if no address is found, "404" is stored, so later calls return
        // "404" and never query again.
        if (clientIp.isEmpty()) {
            clientIp = NetworkUtils.getIPAddress(true)
            if (clientIp.isEmpty()) {
                clientIp = "404"
            }
        }
        return clientIp
    }

    private fun initCrash() {
        // Both handlers only log the thread name and the message.
        CrashGuard.install(this, object : ExceptionHandler() {
            override fun onUncaughtException(thread: Thread, throwable: Throwable) {
                logE("thread:" + thread.name + " throwable:" + throwable.message, "mTag")
            }

            override fun onLifeCycleException(thread: Thread, e: Throwable) {
                logE("生命周期异常 thread:" + thread.name + " throwable:" + e.message, "mTag")
            }
        })
    }

    fun setRecyclerHeight(height: Int) {
        // Writes the companion field, so the value is shared process-wide.
        recyclerHeight = height
    }

}
