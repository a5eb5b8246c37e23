/*
 * Drives real app screens under Robolectric and checks what the UI libraries do on them. One test
 * walks the consent popups on the launch screen, one watches the login button's background change,
 * and one follows the search-history tags from the cache to a search request that reaches the test
 * backend. The last test inflates each layout in R.layout under the app theme. The server and
 * waitUntil used here come from AppTest.
 */
package com.mb.bot.app

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.blankj.utilcode.util.SPUtils
import com.mb.bot.app.cache.HistoryCache
import com.mb.bot.app.ui.activity.PhoneLoginActivity
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.activity.SplashActivity
import com.ruffian.library.widget.RTextView
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stand-in UI libraries as the app's screens use them, and every layout under the app theme. */
class UiLibrariesTest : AppTest() {

    /**
     * Returns the decor view of the most recent dialog and fails unless it is showing. It is
     * called again after a click because refusing the agreement opens a second popup.
     */
    private fun latestPopup(): View = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.window!!.decorView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun splashConsentPopupShowsAndBothButtonsCallBack() {
        // setup() runs create, start and resume, so the agreement popup is already open when it
        // returns.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var popup = latestPopup()
        assertEquals("服务协议和隐私政策", popup.text(R.id.tv_title))
        assertTrue(popup.text(R.id.tv_content).contains("《隐私政策》"))
        assertEquals("拒绝", popup.text(R.id.tv_cancel))
        assertEquals("同意并接受", popup.text(R.id.tv_confirm))
        // Refusing does not close the flow: it opens a confirmation popup. Confirming that popup
        // is what hides the dialog, stores isAgreement as true and makes the countdown view
        // visible.
        popup.findViewById<View>(R.id.tv_cancel).performClick()
        popup = latestPopup()
        assertEquals("确认提示", popup.text(R.id.tv_title))
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement", false))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.textSecond).visibility)
    }

    @Test
    fun loginButtonDrawsTheGradientItIsGiven() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        val button = activity.findViewById<RTextView>(R.id.tvLogin)
        // While both fields are empty, the state drawable's current layer is a solid grey
        // GradientDrawable.
        assertEquals(Color.parseColor("#C6CAD3"), (button.background.current as GradientDrawable).color!!.defaultColor)
        // An 11-digit phone number and a 6-digit code together enable the button. The enabled
        // state's drawable is a two-colour left-to-right gradient.
        activity.findViewById<EditText>(R.id.etUserPhone).setText("13904710001")
        activity.findViewById<EditText>(R.id.etUserCode).setText("123456")
        assertTrue(button.isEnabled)
        val drawn = button.background.current as GradientDrawable
        assertArrayEquals(intArrayOf(Color.parseColor("#30B8FF"), Color.parseColor("#0077FF")), drawn.colors)
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, drawn.orientation)
    }

    @Test
    fun searchHistoryTagsWrapIntoRowsAndATapSearchesItsKey() {
        val keys = (1..10).map { "历史搜索关键词$it" }
        // The tag count below is compared with what HistoryCache returns, not with 10, so any
        // limit or reordering in the cache does not break the check.
        keys.forEach { HistoryCache.addHistoryRecord(it) }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Runs the posted work so the flow layout has measured and placed its tags before the
        // geometry checks.
        shadowOf(Looper.getMainLooper()).idle()
        val flow = activity.findViewById<TagFlowLayout>(R.id.flowLayout)
        assertEquals(HistoryCache.getHistoryRecords().size, flow.childCount)
        val tags = (0 until flow.childCount).map { flow.getChildAt(it) }
        assertTrue(tags.all { it.width > 0 && it.right <= flow.width })
        // More than one distinct top means the tags wrapped onto at least two rows. Each tag also
        // fits within the layout's width.
        assertTrue(tags.map { it.top }.distinct().size > 1)
        // The tap below fills the edit box with keys.last(), the 9-character key ending in 10, so
        // the first tag holds the newest key. Its label is that key cut to 8 characters plus
        // "...".
        assertEquals("历史搜索关键词1...", (tags[0] as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() })
        tags[0].performClick()
        assertFalse(tags[0].isSelected)
        assertEquals(keys.last(), activity.findViewById<EditText>(R.id.editKey).text.toString())
        // Polls until the last body the server received for the material search carries the tapped
        // key.
        waitUntil { server.lastBody("smartWriting/materialSearch")?.asJsonObject?.get("searchDoc")?.asString == keys.last() }
    }

    @Test
    fun everyLayoutInflatesUnderTheAppTheme() {
        // Wraps the application in the app theme so theme attributes inside layouts resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(APP.instance, R.style.Theme_BotMB))
        val parent = FrameLayout(inflater.context)
        val failures = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = try {
                Class.forName("com.mb.bot.app.databinding.$name")
            } catch (e: ClassNotFoundException) {
                // Layouts without a generated binding class fall back to plain inflation by
                // resource id.
                null
            }
            try {
                // Calls the binding's static inflate(inflater, parent, false) and takes getRoot.
                // Passing false leaves the shared parent empty for the next layout.
                val root = binding?.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    ?.invoke(null, inflater, parent, false)?.let { it.javaClass.getMethod("getRoot").invoke(it) as View }
                    ?: inflater.inflate(field.getInt(null), parent, false)
                // Measures at most 1080 px wide with unbounded height, so errors raised while
                // measuring count as failures too.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
                null
            } catch (e: Throwable) {
                "${field.name}: ${(e.cause ?: e)}"
            }
        }
        // Pins the layout count, so adding or removing a layout fails here until the number is
        // updated.
        assertEquals(97, R.layout::class.java.fields.size)
        assertEquals(emptyList<String>(), failures)
    }
}
