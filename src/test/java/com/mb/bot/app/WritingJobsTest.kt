/*
 * Drives the step-by-step writing screen and the title-writing screen against the test backend,
 * signing in with a separate phone number in each test. The helpers click through the activity's
 * dialogs as a user would: scene, keyword examples, title examples, keywords and outline rows.
 * Each step change waits on procedureIndex, because it only moves after the backend replies.
 * savedDoc reads a saved document back through UserRepository to check what the save sent.
 */
package com.mb.bot.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.MemberActivity
import com.mb.bot.app.ui.activity.ProcedureActivity
import com.mb.bot.app.ui.activity.TitleWriteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 23 and 24: step-by-step writing and title writing, against the backend stand-in. */
class WritingJobsTest : AppTest() {

    /**
     * Takes the id extra from the intent the activity started and fetches that document, blocking
     * until the deferred completes.
     */
    private fun savedDoc(intent: Intent) = runBlocking { UserRepository.docDetail(intent.getStringExtra("id")!!).await() }

    /** Picks a writing scene of the first type (the first by default), as the user does in the bottom sheet. */
    private fun pickScene(act: ProcedureActivity, pos: Int = 0) {
        // The scene sheet has no rows until its list has loaded, so clicking earlier would find
        // nothing.
        waitUntil { act.mBottomWritingExamplesDialog.mfiltrateBeans.isNotEmpty() }
        act.mBind.tvWriting.performClick()
        clickRow(act.mBottomWritingExamplesDialog.findViewById(R.id.rvContent), pos)
        // Only positions 0 and 1 are valid here. They map to the two scene names of the first
        // type.
        assertEquals(listOf("年度工作总结", "季度工作总结")[pos], act.mBind.tvWriting.text.toString())
    }

    /** Types a keyword into the keyword dialog and confirms it. */
    private fun keyword(act: ProcedureActivity, word: String) {
        // Confirming adds the word to keywords and takes its length off maxNum. For example, a
        // 2-character word turns 30 into 28.
        act.mBind.tvKeyword.performClick()
        act.mCenterKeywordDialog.findViewById<EditText>(R.id.edContent).setText(word)
        act.mCenterKeywordDialog.findViewById<View>(R.id.tvConfirm).performClick()
    }

    /** Fills scene, title and two keywords from the first scene's examples, as the user picks them. */
    private fun fromExamples(act: ProcedureActivity) {
        pickScene(act)
        // Picking a scene loads its three keyword examples; the test waits for them before opening
        // that sheet.
        waitUntil { act.mBottomKeywordExamplesDialog.mDictBatchBean.size == 3 }
        act.mBind.tvManuscriptExamples.performClick()
        clickRow(act.mBottomManuscriptExamplesDialog.findViewById(R.id.rvContent), 0)
        assertEquals("2024年度工作总结", act.mBind.tvManuscript.text.toString())
        act.mBind.tvKeywordExamples.performClick()
        val kw = act.mBottomKeywordExamplesDialog.findViewById<RecyclerView>(R.id.rvContent)
        // Both rows are selected before the confirm, and they arrive in keywords in click order.
        clickRow(kw, 0); clickRow(kw, 1)
        act.mBottomKeywordExamplesDialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(listOf("工作成效", "存在问题"), act.keywords)
    }

    private fun outline(act: ProcedureActivity, pos: Int, text: String) {
        // Clicking an outline row opens the edit dialog for that row, and confirming replaces the
        // row's text.
        clickRow(act.mBind.rvOutline, pos)
        act.mCenterOutlineDialog.findViewById<EditText>(R.id.edContent).setText(text)
        act.mCenterOutlineDialog.findViewById<View>(R.id.tvConfirm).performClick()
    }

    @Test
    fun stepByStepWriting() {
        loginAs("13910230001")
        val act = Robolectric.buildActivity(ProcedureActivity::class.java).setup().get()
        val web = act.mBind.bridgeWebView
        assertEquals("file:///android_asset/test.html", shadowOf(web).lastLoadedUrl)
        // The page must have loaded before any step that writes text into it through JavaScript.
        pageLoaded(web)
        waitUntil { act.mProcedureTypeAdapter.data.size == 2 }
        // The first of the two loaded types becomes the current typeId.
        assertEquals("294", act.typeId)
        // title and keywords from the scene's examples
        fromExamples(act)
        // abstract, then outline
        act.mBind.tvNext.performClick()
        // procedureIndex counts steps: 0 for the title, 1 for the abstract, 2 for the outline and
        // 3 for the text. Each tvNext moves one step once the reply arrives.
        waitUntil { act.procedureIndex == 1 }
        assertTrue(act.mBind.edDigest.text.toString().contains("以“2024年度工作总结”为题"))
        act.mBind.tvNext.performClick()
        waitUntil { act.procedureIndex == 2 }
        assertEquals(3, act.mOutlineAdapter.data.size)
        // outline: add, delete, edit
        act.mBind.tvAdd.performClick()
        act.mCenterOutlineDialog.findViewById<EditText>(R.id.edContent).setText("四、下步打算")
        act.mCenterOutlineDialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Three sections plus the added one give 4, and 10 is the cap shown in the title.
        assertEquals("大纲 (4/10)", act.mBind.tvTitle.text.toString())
        clickRow(act.mBind.rvOutline, 1, R.id.ivDelete)
        act.centerDeleteDialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Deleting row 1 leaves rows 0 and 2 plus the new one. drop(2) therefore leaves only the
        // new section, which shows it was appended at the end.
        assertEquals(listOf("四、下步打算"), act.mOutlineAdapter.data.drop(2).map { it.text })
        outline(act, 0, "一、严防电信诈骗")
        // the sensitivity check stops the generation
        act.mBind.tvNext.performClick()
        // A sensitive word in section 0 blocks generation: the notice shows and the step stays at
        // 2 until the text is changed.
        waitUntil { act.mBind.tvSensitiveThree.visibility == View.VISIBLE }
        assertTrue(act.mBind.tvSensitiveThree.text.contains("诈骗"))
        assertEquals(2, act.procedureIndex)
        outline(act, 0, "一、工作成效")
        act.mBind.tvNext.performClick()
        // the text is streamed into the page chunk by chunk
        waitUntil { act.mViewModel.checkGenerateResultData.value?.finished == 1 }
        assertEquals(3, act.procedureIndex)
        val js = shadowOf(web).lastEvaluatedJavascript
        // The last script evaluated is a jsAdd call that carries the added section, so the
        // streamed text reached the page.
        assertTrue(js, js.contains("\"jsAdd\"") && js.contains("四、下步打算"))
        assertTrue(act.mBind.tvNum.text.toString().toInt() > 100)
        // save to a document
        act.mBind.tvNext.performClick()
        waitUntil { act.isFinishing }
        val open = shadowOf(act).nextStartedActivity
        assertEquals(DocWebViewActivity::class.java.name, open.component!!.className)
        // Saving finishes the activity and opens the document screen with type 9.
        assertEquals(9, open.getIntExtra("type", -1))
        val doc = savedDoc(open)
        assertEquals("2024年度工作总结", doc.name)
        assertTrue(doc.content.contains("一、工作成效") && doc.content.contains("四、下步打算"))

        // the three generations used the new user's quota: the next abstract opens membership
        val again = Robolectric.buildActivity(ProcedureActivity::class.java).setup().get()
        pickScene(again)
        // a keyword spends its length of the budget of 30; another scene drops it and gives the budget back
        keyword(again, "推进")
        // The keyword is 2 characters, so the budget goes from 30 to 28.
        assertEquals(28, again.maxNum)
        pickScene(again, 1)
        assertEquals(emptyList<String>(), again.keywords)
        assertEquals(30, again.maxNum)
        again.mBind.tvManuscript.performClick()
        val title = again.mCenterManuscriptDialog.findViewById<EditText>(R.id.edTitle)
        // The 24-character title is cut to its first 20 characters, and the cursor is placed after
        // the last kept one.
        title.setText("关于进一步加强机关作风建设的实施意见和工作方案") // cut to 20 characters, the cursor at the end
        assertEquals("关于进一步加强机关作风建设的实施意见和工", title.text.toString())
        assertEquals(20, title.selectionStart)
        title.setText("季度小结")
        again.mCenterManuscriptDialog.findViewById<View>(R.id.tvConfirm).performClick()
        keyword(again, "重点任务")
        assertEquals("季度小结", again.mBind.tvManuscript.text.toString())
        assertEquals(listOf("重点任务"), again.keywords)
        again.mBind.tvNext.performClick()
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        val member = shadowOf(again).nextStartedActivity
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        // With no quota left, the screen opens the membership page at tab 1 and stays on step 0
        // instead of moving to the abstract.
        assertEquals(1, member.getIntExtra("viewPagerIndex", -1))
        assertEquals(0, again.procedureIndex)
        // another writing type drops the keywords and gives their budget back too
        clickRow(again.mBind.rvType, 1)
        assertEquals(emptyList<String>(), again.keywords)
        assertEquals(30, again.maxNum)
    }

    @Test
    fun refusedTextClosesTheGeneratingDialogAndSaveWaitsForText() {
        loginAs("13910230002")
        // Spends one generation before the screen opens. The abstract and outline then use the
        // other two, and the text request is refused.
        runBlocking { UserRepository.generateArticle("工作总结", "安全").await() } // one of the three generations
        val act = Robolectric.buildActivity(ProcedureActivity::class.java).setup().get()
        fromExamples(act)
        act.mBind.tvNext.performClick()
        waitUntil { act.procedureIndex == 1 }
        act.mBind.tvNext.performClick()
        waitUntil { act.procedureIndex == 2 }
        act.mBind.tvNext.performClick() // the text is refused: no quota left
        waitUntil { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(MemberActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // The refusal closes the generating dialog but still moves to step 3, with no text.
        assertFalse(act.mContentGeneratingDialog.isShow)
        assertEquals(3, act.procedureIndex)
        // Saving with no text does not finish the activity.
        act.mBind.tvNext.performClick() // save before any text came: nothing is saved
        assertFalse(act.isFinishing)
    }

    @Test
    fun guideStepShowsOnlyItsOwnHighlights() {
        loginAs("13910230003")
        val intent = Intent(RuntimeEnvironment.getApplication(), ProcedureActivity::class.java).putExtra("isGuide", true)
        val act = Robolectric.buildActivity(ProcedureActivity::class.java, intent).setup().get()
        waitUntil { act.mNoviceGuideDialog.isShow }
        val all = act.mNoviceGuideDialog.findViewById<ViewGroup>(R.id.clAll)
        // The guide starts with two children for each of three fields. setType(2) keeps only the
        // pair for the abstract's field.
        assertEquals(3 + 6, all.childCount) // its own views, then a line and a next-button picture for each of three fields
        act.mNoviceGuideDialog.setType(2) // the abstract's step, as its reply shows it
        assertEquals(3 + 2, all.childCount)
    }

    @Test
    fun titleWriting() {
        loginAs("13910240001")
        val act = Robolectric.buildActivity(TitleWriteActivity::class.java).setup().get()
        val web = act.mBind.bridgeWebView
        pageLoaded(web)
        act.mBind.textSubmit.performClick()
        // An empty title shows a toast before anything is sent.
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast())
        act.mBind.editTitle.setText("关于加强安全生产的通知")
        act.mBind.editKeyWord.setText("责任落实 隐患排查")
        act.mBind.textSubmit.performClick()
        waitUntil { act.mBind.linearContent.visibility == View.VISIBLE }
        // The keyword field is sent as typed, spaces included.
        assertEquals("责任落实 隐患排查", server.lastBody("smartWriting/generateArticle").asJsonObject["keyWords"].asString)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("二、隐患排查"))
        val first = act.mBind.textNumb.text.toString().toInt()
        // continue
        act.mBind.textContinue.performClick()
        // Continuing adds text, so the word count grows past the first result.
        waitUntil { act.mBind.textNumb.text.toString().toInt() > first }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("进一步细化工作措施"))
        // copy: plain text
        act.mBind.textCopy.performClick()
        val copied = ClipboardUtils.getText().toString()
        assertTrue(copied.startsWith("关于加强安全生产的通知") && copied.contains("进一步细化工作措施"))
        // The copy is plain text: it starts with the title and carries no HTML tags. The saved
        // document below keeps its h2 headings.
        assertFalse(copied.contains("<h1>"))
        // save
        act.mBind.textSave.performClick()
        waitUntil { act.isFinishing }
        val open = shadowOf(act).nextStartedActivity
        assertEquals(9, open.getIntExtra("type", -1))
        val doc = savedDoc(open)
        assertEquals("关于加强安全生产的通知", doc.name)
        assertTrue(doc.content.contains("<h2>二、隐患排查</h2>") && doc.content.contains("进一步细化工作措施"))
    }
}
