/*
 * Gives the whole app small helpers that read the global appContext and the debug flag that
 * MvvmHelper.init sets, so init must run before any of them is called. They cover toasts, debug
 * logging, dp and px conversion, colors and drawables, the list of living activities, version info
 * and the current process name. Each pair of a property or extension and a plain function with the
 * same JVM signature is told apart by @JvmName, so Java callers get both.
 */
package com.wc.bot.lib_base.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.blankj.utilcode.util.SizeUtils
import com.wc.bot.lib_base.base.MvvmHelper
import com.wc.bot.lib_base.base.appContext
import java.util.LinkedList

/**
 * Shows a short toast, from any thread.
 */
fun toast(msg: String) {
    // Off the main thread, the message is posted to the main looper, and the repeated call then
    // takes this branch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { toast(msg) }
    }
}

@JvmName("toastThis")
fun String.toast() = toast(this)

/**
 * On a null receiver, Kotlin's Any?.toString() gives "null", so this always logs something when
 * debug is on.
 */
fun Any?.logE(tag: String = "lib_base") = logE(toString(), tag)

/**
 * Logs at error level when MvvmHelper was initialised with debug on.
 */
fun logE(msg: String?, tag: String = "lib_base") {
    if (MvvmHelper.isDebug) Log.e(tag, msg ?: "null")
}

fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

@JvmName("dp2pxThis")
fun Float.dp2px(): Int = dp2px(this)

fun px2dp(px: Int): Int = SizeUtils.px2dp(px.toFloat())

val Int.dp: Int
    get() = dp2px(toFloat())

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun getDrawableExt(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

/**
 * Every living activity in creation order, kept by MvvmHelper.init.
 */
val allActivity = LinkedList<Activity>()

@JvmName("allActivityOf")
fun getAllActivity(): LinkedList<Activity> = allActivity

fun finishAllActivity() {
    // Iterates over a copy, so that removals made by the destroy callback that MvvmHelper
    // registers cannot disturb the loop.
    allActivity.toList().forEach { it.finish() }
}

val Context.appVersionCode: Long
    get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

val Context.appVersionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

@JvmName("appVersionCodeOf")
fun getAppVersionCode(context: Context): Long = context.appVersionCode

@JvmName("appVersionNameOf")
fun getAppVersionName(context: Context): String = context.appVersionName

/**
 * The name of the process this runs in, or null when the system does not list it.
 */
fun getCurrentProcessName(): String? {
    val pid = Process.myPid()
    val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // runningAppProcesses may be null, and then so is the result. Otherwise the entry whose pid
    // equals this process's pid gives the name.
    return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
}
