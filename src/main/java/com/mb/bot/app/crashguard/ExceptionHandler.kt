package com.mb.bot.app.crashguard

/**
 * Receives what CrashGuard catches. The app stays alive after either call.
 */
abstract class ExceptionHandler {

    /**
     * An exception reached the top of a thread. A worker thread ends; on the main thread the
     * looper is started again.
     */
    abstract fun onUncaughtException(thread: Thread, throwable: Throwable)

    /**
     * An exception came out of an activity lifecycle call on the main thread; that activity is
     * finished afterwards.
     */
    abstract fun onLifeCycleException(thread: Thread, e: Throwable)
}
