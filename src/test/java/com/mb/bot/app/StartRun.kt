package com.mb.bot.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mb.bot.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start (README: `mvn -B test -Dtest=StartRun`; kept out of the default test run): the backend stand-in runs
 * (AppTest), Robolectric creates APP from the manifest, the launcher activity starts, the consent popup is agreed,
 * the countdown leads to MainActivity. Each screen's visible texts are printed and its picture saved under
 * target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi", instrumentedPackages = ["com.tencent.mm.opensdk"])
class StartRun : AppTest() {

    /**
     * Reads the launcher from the manifest, so the run follows whatever activity is declared
     * there.
     */
    @Test
    fun start() {
        println("backend stand-in: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        val consent = ShadowDialog.getLatestDialog()
        show("1-consent", splash, consent)

        consent.findViewById<View>(com.lxj.xpopup.R.id.tv_confirm).performClick()
        // The main looper is paused, so this moves its clock on 1.1 s and runs the tasks that fall
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        show("2-countdown", splash)

        // After 3.1 s in all, the splash must have started MainActivity. Robolectric only records
        // that intent, so the activity is built below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val end = System.currentTimeMillis() + 3000 // lets the first pages' requests come back
        // Responses come back on other threads, so fake time alone doesn't wait for them. This
        // idles in 50 ms steps until 3 s of wall time have passed.
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        show("3-main", main, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    /** Prints the visible texts of the screen (and of the dialog over it) and saves its picture. */
    private fun show(name: String, activity: Activity, dialog: Dialog? = null) {
        val views = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
        println("== $name: ${activity.javaClass.simpleName}${dialog?.let { " + popup" } ?: ""}")
        views.forEach { texts(it).forEach { t -> println("   $t") } }
        val root = views[0]
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Every view draws onto the same bitmap in turn, so the dialog lands over the screen.
        views.forEach { it.draw(Canvas(bitmap)) }
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
    }

    /**
     * Hidden subtrees and text views with no part on screen give nothing. An empty text falls back
     * to its hint, and blank strings are dropped.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> if (!v.getGlobalVisibleRect(Rect())) emptyList() else listOf(v.text.toString().ifEmpty { v.hint?.toString() ?: "" }.trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
