package com.mb.bot.app.crashguard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper

/**
 * Keeps the app running after an uncaught exception. Every thread reports to the handler; when the
 * main thread is the one that threw, it is not allowed to end but runs its looper again, and an
 * exception from an activity lifecycle call also finishes the last activity seen.
 */
object CrashGuard {
    /**
     * Set on create, start and resume, and cleared only when that same activity is destroyed, so a
     * lifecycle failure finishes the newest live one.
     */
    private var lastActivity: Activity? = null

    fun install(application: Application, handler: ExceptionHandler) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { lastActivity = activity }
            override fun onActivityStarted(activity: Activity) { lastActivity = activity }
            override fun onActivityResumed(activity: Activity) { lastActivity = activity }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Compared by identity: an older activity destroyed after a newer one appeared
                // must not clear the newer reference.
                if (lastActivity === activity) lastActivity = null
            }
        })
        // Main-thread failures go to keepMainLooping, so the main thread keeps running; other
        // threads only report and then end.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (thread === Looper.getMainLooper().thread) {
                keepMainLooping(handler, thread, throwable)
            } else {
                handler.onUncaughtException(thread, throwable)
            }
        }
    }

    /**
     * Runs on the main thread that threw and never returns: each exception is reported, then the
     * looper is started again.
     */
    private fun keepMainLooping(handler: ExceptionHandler, thread: Thread, first: Throwable) {
        var throwable = first
        while (true) {
            if (isLifeCycleException(throwable)) {
                handler.onLifeCycleException(thread, throwable)
                lastActivity?.finish()
            } else {
                handler.onUncaughtException(thread, throwable)
            }
            try {
                // Resumes message handling on this same thread. An exception escaping a later
                // message comes out here and is handled by the next pass.
                Looper.loop()
            } catch (e: Throwable) {
                throwable = e
            }
        }
    }

    // Activity.performCreate/performStart/performResume/... frame every lifecycle call; the
    // framework wraps such a failure ("Unable to start activity"), so the causes are looked at too.
    private fun isLifeCycleException(e: Throwable): Boolean {
        // Walks the cause chain until it reaches null; a perform frame at any depth counts.
        return generateSequence(e) { it.cause }.any { cause ->
            cause.stackTrace.any { it.className == Activity::class.java.name && it.methodName.startsWith("perform") }
        }
    }
}
