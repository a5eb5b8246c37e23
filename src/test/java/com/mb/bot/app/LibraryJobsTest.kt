/*
 * Robolectric tests that drive the library tab, the search screen, the essay and material detail
 * screen, the favourites screens and the expert templates through their real views, then check
 * what they show and what requests they sent. A few helpers hold the flow together: idle advances
 * the main looper, and shownRow and nextStarted poll with it until a row is laid out or a screen
 * start is queued. The favourites helper reads favourites straight from UserRepository, so a UI
 * action can be checked against the stored state. Screens started by a click are rebuilt from the
 * queued intent, which lets one test carry on across several activities.
 */
package com.mb.bot.app

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mb.bot.app.cache.HistoryCache
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.InformationDetailActivity
import com.mb.bot.app.ui.activity.LoginActivity
import com.mb.bot.app.ui.activity.MineCollectActivity
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.fragment.ExpertFragment
import com.mb.bot.app.ui.fragment.HomeCollectFragment
import com.mb.bot.app.ui.fragment.HomeFragment
import com.mb.bot.app.ui.fragment.InformationFragment
import com.mb.bot.app.ui.fragment.InformationTypeFragment
import com.mb.bot.app.ui.fragment.MineCollectFragment
import com.mb.bot.app.ui.fragment.MineFragment
import com.wc.bot.lib_base.R as BaseR
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 15-19 and 25: library, essay/material detail, search, favourites, expert templates. */
class LibraryJobsTest : AppTest() {

    /**
     * A getter, so the application is fetched on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main-thread tasks that fall due within 50 ms; the waits call it on each poll so
     * posted UI work and delivered responses move forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The laid-out row [i] of [rv]. */
    private fun shownRow(rv: RecyclerView, i: Int): View {
        // findViewHolderForAdapterPosition stays null until the adapter holds that position and
        // the list has laid it out, so idling inside the wait lets both happen before a click.
        waitUntil { idle(); rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * yields the next start in order. Polling covers starts that are posted only after an
     * asynchronous answer.
     */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { idle(); intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * Returns the intent so callers can also check its extras. component!! fails on an intent
     * without an explicit class.
     */
    private fun assertOpens(cls: Class<*>) = nextStarted().also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Asks the repository directly with an empty search key and a page size of 6, so the ids come
     * back in the order the server lists them, not as any screen shows them.
     */
    private fun favourites(type: DocType): List<String> = runBlocking {
        if (type == DocType.ModelEssay) UserRepository.myCollectModelEssay("", size = 6).await().records.map { it.id }
        else UserRepository.myCollectMaterial("", size = 6).await().records.map { it.id }
    }

    private fun openMain(itemId: Int): MainActivity {
        // setup() takes the activity through create, start and resume before the bottom tab is
        // switched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = itemId
        idle()
        return main
    }

    @Test
    fun libraryTabShowsRecommendEssaysAndMaterialsWithPaging() {
        loginAs("13911017001")
        val main = openMain(R.id.navigationInformation)
        // The library page is looked up by the tag "f1" in the activity's fragment manager.
        val info = main.supportFragmentManager.findFragmentByTag("f1") as InformationFragment
        // Selecting the tab does not make the child page right away, so the helper waits until the
        // fragment with tag "f$i" exists before returning it.
        fun page(i: Int): InformationTypeFragment {
            info.mBind.tabLayout.getTabAt(i)!!.select()
            waitUntil { idle(); info.childFragmentManager.findFragmentByTag("f$i") != null }
            return info.childFragmentManager.findFragmentByTag("f$i") as InformationTypeFragment
        }
        // recommend: essays and materials, six at most each; the side rows switch the list shown
        val recommend = page(0)
        // On the recommend page, both adapters hold four rows each with this server data.
        waitUntil { recommend.modelEssayAdapter.data.size == 4 && recommend.sourceMaterialAdapter.data.size == 4 }
        // The second side row swaps which list is visible: rvInformation2 shows and rvInformation
        // hides.
        shownRow(recommend.mBind.oneRecyclerView, 1).performClick()
        assertEquals(View.VISIBLE, recommend.mBind.rvInformation2.visibility)
        assertEquals(View.GONE, recommend.mBind.rvInformation.visibility)
        // model essays: legal first, then routine; a further page is asked for and appended
        val essays = page(1)
        // The first side row (legal) lists 5001 and 5002. Clicking the second row reloads with
        // 5003 and 5004.
        waitUntil { essays.modelEssayAdapter.data.map { it.id } == listOf("5001", "5002") }
        shownRow(essays.mBind.oneRecyclerView, 1).performClick()
        waitUntil { essays.modelEssayAdapter.data.map { it.id } == listOf("5003", "5004") }
        // body returns the last request sent to that path, so this checks the docType of the
        // reload that the row click caused.
        assertEquals(2, body("smartWriting/materialSearch")["docType"].asInt)
        loadMore(essays.mBind.smartRefresh)
        // Waiting for current to reach 2 proves the load-more gesture asked for page 2. Once the
        // answer is idled in, the list still holds only the two page-1 ids.
        waitUntil { body("smartWriting/materialSearch")["current"].asInt == 2 }
        idle()
        assertEquals(listOf("5003", "5004"), essays.modelEssayAdapter.data.map { it.id })
        // materials: the level-1 tags make the rows, the first tag is searched, a row changes the tag
        val materials = page(2)
        // On the materials page, the level-1 tags become the side rows, and the first tag's search
        // fills the list with three items.
        waitUntil { materials.sourceMaterialAdapter.data.size == 3 }
        assertEquals(listOf("名言警句", "政策理论"), materials.oneRecyclerAdapter.data.map { it.name })
        shownRow(materials.mBind.oneRecyclerView, 1).performClick()
        // Choosing the second tag leaves only 6004.
        waitUntil { materials.sourceMaterialAdapter.data.map { it.id } == listOf("6004") }
        // the search box opens the search screen
        info.mBind.edit.performClick()
        assertOpens(SearchActivity::class.java)
    }

    @Test
    fun detailShowsContentTogglesFavouriteAndApplies() {
        // Searching on SearchActivity and clicking the first essay row queues the detail intent,
        // which is then used to build InformationDetailActivity.
        loginAs("13911018001")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.mBind.editKey.setText("安全生产")
        search.mBind.textSearch.performClick()
        shownRow(search.mBind.recyclerFanWen, 0).performClick()
        val a = Robolectric.buildActivity(InformationDetailActivity::class.java, nextStarted()).setup().get()
        // The favourite icon becomes visible only once the detail has loaded, so the test waits on
        // it before reading the web view.
        waitUntil { a.mBind.imageCollect.visibility == View.VISIBLE }
        // The essay body reaches the WebView through loadDataWithBaseURL, and the shadow keeps the
        // data of the last such call.
        assertTrue(shadowOf(a.mBind.webView).lastLoadDataWithBaseURL.data.contains("安全生产大检查"))
        // Each click on the heart flips isFavorites, and the repository list confirms the change:
        // it holds only 5001 after adding and is empty after removing.
        a.mBind.imageCollect.performClick()
        waitUntil { a.isFavorites == 1 }
        assertEquals(listOf("5001"), favourites(DocType.ModelEssay))
        a.mBind.imageCollect.performClick()
        waitUntil { a.isFavorites == 0 }
        assertEquals(emptyList<String>(), favourites(DocType.ModelEssay))
        // "apply" spends one of the two essay uses and opens the editor; when none is left nothing opens
        repeat(2) {
            a.mBind.imageApply.performClick()
            val editor = assertOpens(DocWebViewActivity::class.java)
            assertEquals(WebType.ModelEssay.type, editor.getIntExtra("type", -1))
            assertEquals("5001", editor.getStringExtra("id"))
        }
        assertEquals(12, body("userQuota/deduct")["quotaType"].asInt)
        // A third click only toasts the used-up message. The null check passes because the earlier
        // starts were already taken from the queue by assertOpens.
        a.mBind.imageApply.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("已用完") == true }
        assertNull(shadowOf(app).nextStartedActivity)

        // The second search tab lists materials. Searching there finds one result, whose detail
        // shows its content as plain text in textContent.
        search.mBind.tabLayout.getTabAt(1)!!.select()
        search.mBind.editKey.setText("实干")
        search.mBind.textSearch.performClick()
        waitUntil { search.suCaiAdapter.data.size == 1 }
        shownRow(search.mBind.recyclerSuCai, 0).performClick()
        val m = Robolectric.buildActivity(InformationDetailActivity::class.java, nextStarted()).setup().get()
        waitUntil { m.mBind.imageCollect.visibility == View.VISIBLE }
        assertEquals("空谈误国，实干兴邦。", m.mBind.textContent.text.toString())
        // content in HTML keeps the spaces between its words and inside its tags
        val page = m.mViewModel.materialBeanDetailData.value!!
        m.mViewModel.materialBeanDetailData.value = page.copy(records = arrayListOf(page.records[0].copy(
            content = "<p style=\"text-align: center\">Well begun is half done.</p>\n<p>千里之行，始于足下。</p>")))
        assertEquals("Well begun is half done.\n千里之行，始于足下。", m.mBind.textContent.text.toString().trim())
        // The material heart toggles like the essay's: 6002 is added and then removed, checked
        // through the repository.
        m.mBind.imageCollect.performClick()
        waitUntil { m.isFavorites == 1 }
        assertEquals(listOf("6002"), favourites(DocType.Material))
        m.mBind.imageCollect.performClick()
        waitUntil { m.isFavorites == 0 }
        assertEquals(emptyList<String>(), favourites(DocType.Material))
        // Applying a material opens the editor with the Material WebType and id 6002. Unlike the
        // essay, no quota limit is exercised here.
        m.mBind.imageApply.performClick()
        val editor = assertOpens(DocWebViewActivity::class.java)
        assertEquals(WebType.Material.type, editor.getIntExtra("type", -1))
        assertEquals("6002", editor.getStringExtra("id"))
    }

    @Test
    fun searchKeepsHistoryFiltersSortsPagesAndOpensDetail() {
        // No login in this test. Searching needs no session, but opening a result does, as the end
        // of the test shows.
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        a.mBind.editKey.setText("工作")
        a.mBind.textSearch.performClick()
        waitUntil { a.fanWenAdapter.data.isNotEmpty() }
        // The new key is stored first in the search history, and the empty picture is hidden once
        // results exist.
        assertEquals("工作", HistoryCache.getHistoryRecords()[0])
        assertEquals(View.GONE, a.mBind.imageEmpty.visibility)
        assertEquals("工作", body("smartWriting/materialSearch")["searchDoc"].asString)
        // sort by use: the request asks for useCount and the list follows it
        a.mBind.textSelectSort.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textSortUse).performClick()
        waitUntil { body("smartWriting/materialSearch").has("fieldOrder") }
        waitUntil { a.fanWenAdapter.data.map { it.id } == listOf("5003", "5001", "5002", "5004") }
        assertEquals("使用最多", a.mBind.textSelectSort.text.toString())
        // type filter: 法定公文 > 报告
        a.mBind.textSelectType.performClick()
        val typeDialog = ShadowDialog.getLatestDialog()
        shownRow(typeDialog.findViewById(R.id.recyclerViewLeft), 1).performClick()
        val right = typeDialog.findViewById<RecyclerView>(R.id.recyclerViewRight)
        waitUntil { idle(); right.adapter!!.itemCount == 4 }
        // Picking right row 2 sends tag 102 with docType 1, leaves only 5002, and puts the chosen
        // type's name on the label.
        shownRow(right, 2).performClick()
        waitUntil { a.fanWenAdapter.data.map { it.id } == listOf("5002") }
        assertEquals(listOf("102"), body("smartWriting/materialSearch")["tag"].asJsonArray.map { it.asString })
        assertEquals(1, body("smartWriting/materialSearch")["docType"].asInt)
        assertEquals("报告", a.mBind.textSelectType.text.toString())
        // paging asks for the next page and keeps what is shown
        loadMore(a.mBind.smartRefresh)
        waitUntil { body("smartWriting/materialSearch")["current"].asInt == 2 }
        idle()
        assertEquals(1, a.fanWenAdapter.data.size)
        // clearing the search drops the type filter with its label: the next search asks for every type
        a.mBind.imageClean.performClick()
        assertEquals("全部类型", a.mBind.textSelectType.text.toString())
        a.mBind.editKey.setText("工作")
        a.mBind.textSearch.performClick()
        waitUntil { a.fanWenAdapter.data.size == 4 }
        assertFalse(body("smartWriting/materialSearch").has("docType"))
        // material tab: nothing there for this key shows the empty page; then a level-2 tag under 名言警句
        a.mBind.tabLayout.getTabAt(1)!!.select()
        waitUntil { a.findViewById<View>(R.id.state_empty_linear) != null }
        a.mBind.editKey.setText("而")
        a.mBind.textSearch.performClick()
        waitUntil { a.suCaiAdapter.data.map { it.id } == listOf("6001", "6003") }
        assertNull(a.findViewById<View>(R.id.state_empty_linear))
        // before the full material tag list has come, a category offers only its "不限" row
        val allTags = a.mViewModel.sucaiAllTag.value
        a.mViewModel.sucaiAllTag.value = null
        a.mBind.textSelectType.performClick()
        val materialDialog = ShadowDialog.getLatestDialog()
        val left = materialDialog.findViewById<RecyclerView>(R.id.recyclerViewLeft)
        shownRow(left, 1).performClick()
        assertEquals(1, materialDialog.findViewById<RecyclerView>(R.id.recyclerViewRight).adapter!!.itemCount)
        // After the tags are restored, clicking left row 0 and then row 1 rebuilds the right list
        // from them. Right row 2 sends tag 312 to the famousQuotesSearch path.
        a.mViewModel.sucaiAllTag.value = allTags
        shownRow(left, 0).performClick()
        shownRow(left, 1).performClick()
        shownRow(materialDialog.findViewById(R.id.recyclerViewRight), 2).performClick()
        waitUntil { a.suCaiAdapter.data.map { it.id } == listOf("6003") }
        assertEquals(listOf("312"), body("smartWriting/famousQuotesSearch")["tag"].asJsonArray.map { it.asString })
        assertEquals("干事创业", a.mBind.textSelectType.text.toString())
        // results open the detail only with a session
        shownRow(a.mBind.recyclerSuCai, 0).performClick()
        assertOpens(LoginActivity::class.java)
        loginAs("13911019001")
        shownRow(a.mBind.recyclerSuCai, 0).performClick()
        val detail = assertOpens(InformationDetailActivity::class.java)
        assertEquals(DocType.Material.type, detail.getStringExtra("type"))
        // History lists the newest key first: the later key "而" comes before "工作".
        assertEquals(listOf("而", "工作"), HistoryCache.getHistoryRecords().take(2))
        // clearing the history asks first, then empties it
        a.mBind.imageDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.lxj.xpopup.R.id.tv_cancel).performClick()
        assertTrue(HistoryCache.getHistoryRecords().isEmpty())
        assertEquals(View.VISIBLE, a.mBind.imageEmpty.visibility)
    }

    @Test
    fun homeFavouritesSummaryShowsBothListsAndMoreOpensManager() {
        loginAs("13911015001")
        val main = openMain(R.id.navigationHome)
        // Tag "f0" is the home page. Its second tab holds HomeCollectFragment under the child tag
        // "f1".
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        home.mBind.tabLayout.getTabAt(1)!!.select()
        waitUntil { idle(); home.childFragmentManager.findFragmentByTag("f1") != null }
        val collect = home.childFragmentManager.findFragmentByTag("f1") as HomeCollectFragment
        // nothing saved yet: the empty page
        waitUntil { collect.mBind.imageEmpty.visibility == View.VISIBLE }
        // Favourites are added through the repository, so the screen only sees them when it
        // reloads.
        runBlocking {
            for (id in listOf("5001", "5002", "5003")) UserRepository.collectAdd(id, DocType.ModelEssay.type).await()
            UserRepository.collectAdd("6004", DocType.Material.type).await()
        }
        // Clicking the empty picture reloads the lists. The essays come back newest first, 5003,
        // 5002, 5001, the reverse of the order they were added.
        collect.mBind.imageEmpty.performClick()
        waitUntil { collect.sourceMaterialAdapter.data.size == 1 }
        assertEquals(listOf("5003", "5002", "5001"), collect.modelEssayAdapter.data.map { it.id })
        // Both summary requests ask for six items.
        assertEquals(6, body("smartWriting/userFavoritesMateria")["size"].asInt)
        assertEquals(6, body("smartWriting/userFavoritesFamousQuotes")["size"].asInt)
        shownRow(collect.mBind.recyclerViewModelEssay, 0).performClick()
        assertEquals(DocType.ModelEssay.type, assertOpens(InformationDetailActivity::class.java).getStringExtra("type"))
        // The two "more" links open MineCollectActivity with index 0 for essays and 1 for
        // materials.
        collect.mBind.llModelEssayMore.performClick()
        assertEquals(0, assertOpens(MineCollectActivity::class.java).getIntExtra("index", -1))
        collect.mBind.llMaterialMore.performClick()
        assertEquals(1, assertOpens(MineCollectActivity::class.java).getIntExtra("index", -1))
    }

    @Test
    fun manageFavouritesTabsSearchAndRemove() {
        loginAs("13911016001")
        // The favourites are stored before any screen opens, so the manager's first load already
        // finds them.
        runBlocking {
            for (id in listOf("5001", "5003")) UserRepository.collectAdd(id, DocType.ModelEssay.type).await()
            for (id in listOf("6001", "6002")) UserRepository.collectAdd(id, DocType.Material.type).await()
        }
        val main = openMain(R.id.navigationMine)
        (main.supportFragmentManager.findFragmentByTag("f4") as MineFragment).mBind.textMineCollect.performClick()
        val a = Robolectric.buildActivity(MineCollectActivity::class.java, nextStarted()).setup().get()
        // tab(i) selects a tab and waits for that tab's fragment, tagged "f$i", to exist.
        fun tab(i: Int): MineCollectFragment {
            a.mBind.tabLayout.getTabAt(i)!!.select()
            waitUntil { idle(); a.supportFragmentManager.findFragmentByTag("f$i") != null }
            return a.supportFragmentManager.findFragmentByTag("f$i") as MineCollectFragment
        }
        val essays = tab(0)
        waitUntil { essays.modelEssayAdapter.data.map { it.id } == listOf("5003", "5001") }
        // materials tab: remove one, then take it back
        val materials = tab(1)
        waitUntil { materials.materialAdapter.data.map { it.id } == listOf("6002", "6001") }
        // The first row's imageMore toggles that favourite. The first click removes 6002; the
        // second click on the same row, which is still listed, adds it back.
        shownRow(materials.mBind.recycler, 0).findViewById<View>(R.id.imageMore).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertEquals(listOf("6001"), favourites(DocType.Material))
        shownRow(materials.mBind.recycler, 0).findViewById<View>(R.id.imageMore).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf("6002", "6001"), favourites(DocType.Material))
        // the search key filters the lists
        tab(0)
        // The search key filters the essay tab to 5003 and is sent as searchDoc.
        a.mBind.edit.setText("总结")
        a.mBind.textSearch.performClick()
        waitUntil { essays.modelEssayAdapter.data.map { it.id } == listOf("5003") }
        assertEquals("总结", body("smartWriting/userFavoritesMateria")["searchDoc"].asString)
    }

    @Test
    fun expertTemplatesListsFavouriteWhenLoggedInAndDialog() {
        lateinit var main: MainActivity
        // The templateList path is offline only while the main screen first opens, so that load
        // fails with the network toast.
        offline("smartWriting/templateList") {
            main = openMain(R.id.navigationExpert)
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接异常" }
        }
        val expert = main.supportFragmentManager.findFragmentByTag("f3") as ExpertFragment
        val legal = expert.mBind.rvExpert
        val routine = expert.mBind.rvExpert2
        fun data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data
        // the lists could not load; on the second tab the error page's retry fills each tab with its own list
        expert.mBind.clApply.performClick()
        val error = expert.requireView().findViewById<View>(BaseR.id.base_state_error_msg)
        // Walks up the view tree from the error message to the first view with a click listener
        // and clicks it. That retry loads both lists, two templates each.
        generateSequence(error) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil { legal.adapter!!.itemCount == 2 && routine.adapter!!.itemCount == 2 }
        assertEquals("会议通知", shownRow(legal, 0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("年度总结", shownRow(routine, 0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // without a session both the heart and the template lead to login
        shownRow(routine, 0).findViewById<View>(R.id.clLove).performClick()
        assertOpens(LoginActivity::class.java)
        shownRow(routine, 0).performClick()
        assertOpens(LoginActivity::class.java)
        // logged in: the lists reload, the heart adds and removes the favourite
        loginAs("13911025001")
        val before = data(legal)
        EventBus.getDefault().post(LoginStateMessage(true))
        waitUntil { data(legal) !== before }
        // The heart on row 1 adds 7002 and then removes it. Each change is confirmed by re-reading
        // the expert list through the repository.
        shownRow(legal, 1).findViewById<View>(R.id.clLove).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals("7002", body("smartWriting/userFavoritesAdd")["businessId"].asString)
        assertEquals(1, runBlocking { UserRepository.getExpertList(1).await() }.first { it.id == "7002" }.isFavorites)
        shownRow(legal, 1).findViewById<View>(R.id.clLove).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertEquals(0, runBlocking { UserRepository.getExpertList(1).await() }.first { it.id == "7002" }.isFavorites)
        // the template opens the "use it on a computer" dialog; its address copies
        shownRow(legal, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(R.id.tvMessage)
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)[0].onClick(message)
        assertEquals("www.app.example", ClipboardUtils.getText().toString())
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertFalse(dialog.isShowing)
    }
}
