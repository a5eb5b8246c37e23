package com.wc.bot.lib_base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.wc.bot.lib_base.ext.allActivity

/**
 * The application context, set by MvvmHelper.init.
 */
lateinit var appContext: Application
    /**
     * Only init writes it; reading it before init throws UninitializedPropertyAccessException.
     */
    private set

/**
 * Same as appContext, for callers that read it as a function.
 */
@JvmName("appContextOf")
fun getAppContext(): Application = appContext

object MvvmHelper {

    /**
     * Whether logE prints.
     */
    var isDebug = false
        private set

    /**
     * Call first in Application.onCreate: sets appContext and keeps allActivity in creation order.
     */
    fun init(application: Application, isDebug: Boolean) {
        // Set first, so anything initialised after this can read appContext.
        appContext = application
        this.isDebug = isDebug
        // Only activities created after this call are seen, so init must run before the first
        // activity starts.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A recreated activity is removed on destroy and added again at the end.
                allActivity.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                allActivity.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
