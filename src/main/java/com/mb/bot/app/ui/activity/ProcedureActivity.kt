/*
 * Runs a four-step writing wizard. Step 0 collects a writing scene, a title and keywords; step 1
 * shows a generated abstract; step 2 shows an editable outline of at most 10 items; step 3 streams
 * the generated text into a bridged WebView and saves it. procedureIndex is shared state that
 * tvNext, tvLast, tvChange and several observers all branch on. Clicks send ProcedureViewModel
 * requests, and the LiveData observers move to the next step only when a reply comes back with no
 * adviceInfoList entries. Guide mode blocks most navigation and shows NoviceGuideDialog at each
 * step.
 */
package com.mb.bot.app.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.response.DictBatchBean
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.GenerateAbstractBean
import com.mb.bot.app.data.response.GenerateTextBean
import com.mb.bot.app.data.response.OutlineBean
import com.mb.bot.app.databinding.ActivityProcedureBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.OutlineAdapter
import com.mb.bot.app.ui.adapter.ProcedureTypeAdapter
import com.mb.bot.app.ui.viewmodel.ProcedureViewModel
import com.mb.bot.app.widget.BottomExamplesDialog
import com.mb.bot.app.widget.BottomKeywordExamplesDialog
import com.mb.bot.app.widget.CenterGeneralDialog
import com.mb.bot.app.widget.CenterKeywordDialog
import com.mb.bot.app.widget.CenterManuscriptDialog
import com.mb.bot.app.widget.CenterOutlineDialog
import com.mb.bot.app.widget.ContentGeneratingDialog
import com.mb.bot.app.widget.NoviceGuideDialog
import com.ruffian.library.widget.RLinearLayout
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
class ProcedureActivity : BaseActivity<ProcedureViewModel, ActivityProcedureBinding>() {

    /**
     * Read from the "isGuide" intent extra in initView. While true, the back, previous-step,
     * change, clear and rebuild controls call showGuideToast instead of acting, and onBackPressed
     * is refused.
     */
    var isGuide = false
    /**
     * Scene list taken from any listByTagTypeData reply after the first. tvWriting opens the scene
     * picker only when this list is non-empty.
     */
    private var mFiltrateBean = ArrayList<FiltrateBean>()//写作场景
    /**
     * Limits the type-1 guide dialog to the first scene list that arrives in guide mode; later
     * scene lists for other types do not show it again.
     */
    var isGuideFirst = true

    // 写作场景
    lateinit var mBottomWritingExamplesDialog: BottomExamplesDialog
    /**
     * Free-text title entry dialog. Its confirm sets tvManuscript and refreshes the title example
     * dialog with the typed value.
     */
    lateinit var mCenterManuscriptDialog: CenterManuscriptDialog

    //稿件标题示例
    lateinit var mBottomManuscriptExamplesDialog: BottomKeywordExamplesDialog

    //关键词
    val mProcedureTypeAdapter by lazy { ProcedureTypeAdapter() }
    /**
     * Multi-select keyword example dialog. It is kept in step with maxNum through setMaxNum every
     * time the budget changes.
     */
    lateinit var mBottomKeywordExamplesDialog: BottomKeywordExamplesDialog
    /**
     * Single keyword entry dialog. Its maximum input length is set to maxNum just before each
     * show.
     */
    lateinit var mCenterKeywordDialog: CenterKeywordDialog

    /**
     * Parsed from dictBatchListData after the ":$id" suffix is removed from the JSON, so the
     * per-scene keys line up with the bean's fixed field names.
     */
    lateinit var mDictBatchBean: DictBatchBean

    /**
     * Holds the generateText reply. Step 3's save reads its content and title, and only does so
     * after the isInitialized check.
     */
    lateinit var mGenerateTextBean: GenerateAbstractBean

    //大纲
    val mOutlineAdapter by lazy { OutlineAdapter() }
    /**
     * Outline row index recorded by the ivDelete click and consumed later by centerDeleteDialog's
     * confirm; nothing else writes it.
     */
    var deletePosition: Int = 0
    /**
     * Chooses the branch in mCenterOutlineDialog's confirm. tvAdd sets it to true (append), and a
     * row click sets it to false (replace the row).
     */
    var isAdd: Boolean = false
    lateinit var centerDeleteDialog: CenterGeneralDialog
    lateinit var mCenterOutlineDialog: CenterOutlineDialog

    lateinit var mNoviceGuideDialog: NoviceGuideDialog
    lateinit var mContentGeneratingDialog: ContentGeneratingDialog

    /**
     * Id of the chosen writing scene. It is appended to the dict request keys and stripped back
     * out of the reply JSON.
     */
    var id = ""
    /**
     * Type id sent with every generation request. The first listByTagTypeData reply overwrites it
     * with the first type's id, and a type click overwrites it again.
     */
    var typeId: String = "294"
    /**
     * Remaining character budget for keywords. It starts at 30, each added keyword subtracts its
     * length and each removal adds it back. Example: adding "AI" and "robot" leaves 30 - 2 - 5 =
     * 23.
     */
    var maxNum = 30
    /**
     * Current wizard step. Only initStepTwo/Three/Four and the tvLast branch for step 1 change it,
     * so the observers can tell a first request from a regeneration.
     */
    var procedureIndex = 0//0,1,2,3
    /**
     * listByTagTypeData carries both the type list and the scene lists. This flag sends the first
     * reply to the type branch and every later reply to the scene branch.
     */
    var first = true
    /**
     * Ordered keyword list. saveKeyword rejects empty strings and duplicates, so each entry is
     * unique.
     */
    var keywords = ArrayList<String>()
    /**
     * Taken from the latest abstract reply. It is passed to the outline, text, check and poll
     * requests, so regenerating the abstract moves the later steps onto the new id.
     */
    var generateId = ""
    /**
     * Running count of generated characters with markup removed. It is reset to 0 with tvNum
     * whenever generation restarts.
     */
    var num = 0
    /**
     * Matches one HTML tag. For example, "<p>hello</p>" with all matches removed leaves "hello",
     * which has length 5.
     */
    val regex = "<[^>]+>".toRegex()

    /**
     * Order matters here: the WebView page is loaded and the dialogs are built before any listener
     * can fire. The first type request is sent last, after every listener is in place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("步骤式写作") {
            if (isGuide) {
                showGuideToast()
            } else {
                finish()
            }
        }
        // Keeps the screen on while this activity is in front, including the long streaming phase
        // of step 3.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The callback receives the soft keyboard height in pixels. Using it as llBottom's bottom
        // margin lifts the bottom buttons above the keyboard, and a height of 0 puts them back.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            val params = mBind.llBottom.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = it
            mBind.llBottom.layoutParams = params
        }
        initWebView()
        initRecyclerView()
        initDialog()

        // The extra is read after the dialogs are built but before any click can happen, so every
        // handler sees the final value.
        isGuide = intent.getBooleanExtra("isGuide", false)
        // Goes back one step. Steps 1 and 2 restore the earlier panel directly, while step 3
        // re-shows the clStepTwo container that initStepFour hid and then returns to the outline
        // step. At step 0 nothing happens.
        mBind.tvLast.setOnClickListener {
            if (isGuide) {
                showGuideToast()
            } else {
                when (procedureIndex) {
                    1 -> {
                        visible(mBind.llStepOne)
                        gone(mBind.clStepTwo)
                        gone(mBind.llStepTwo)
                        gone(mBind.tvLast)
                        mBind.ivStep.setImageResource(R.mipmap.ic_procedure_one)
                        mBind.tvNext.text = "下一步：摘要"
                        procedureIndex = 0
                    }
                    2 -> {
                        gone(mBind.llStepThree)
                        initStepTwo()
                    }
                    3 -> {
                        // Hides the result panels of step 3. The generated text stays in the
                        // WebView until the next initStepFour or rebuild clears it.
                        gone(mBind.llFour)
                        gone(mBind.llStepFour)
                        visible(mBind.clStepTwo)
                        initStepThree()
                    }
                }
            }
        }

        // Performs the forward action of the current step. It never changes procedureIndex itself;
        // the matching observer advances the step once the reply passes the sensitive-word check.
        mBind.tvNext.setOnClickListener {
            when (procedureIndex) {
                0 -> {
                    // The three checks run independently, so every empty field is marked red at
                    // once rather than one per tap.
                    if (mBind.tvWriting.text.isEmpty()) {
                        mBind.tvWriting.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                        visible(mBind.tvWritingError)
                    }
                    if (mBind.tvManuscript.text.isEmpty()) {
                        mBind.tvManuscript.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                        visible(mBind.tvManuscriptError)
                    }
                    if (keywords.isEmpty()) {
                        mBind.tvKeyword.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                        visible(mBind.tvKeywordError)
                    }
                    // The abstract is requested only when all three inputs are filled.
                    if (mBind.tvWriting.text.isNotEmpty() && mBind.tvManuscript.text.isNotEmpty() && keywords.isNotEmpty()) {
                        mViewModel.generateAbstract(
                            mBind.tvManuscript.text.toString(),
                            mBind.tvWriting.text.toString(),
                            keywords.toList(),
                            typeId,
                            null,
                            "",
                            null
                        )
                    }
                }
                // Sends the abstract as it currently stands in edDigest, including any user edits.
                1 -> {
                    mViewModel.generateOutlines(
                        mBind.tvManuscript.text.toString(),
                        mBind.tvWriting.text.toString(),
                        keywords.toList(), typeId, generateId, mBind.edDigest.text.toString(),
                        null
                    )
                }
                // The check request comes first. Its observer starts the real generation only when
                // the check reply is empty.
                2 -> {
                    val outline = mOutlineAdapter.data.map {
                        it.text
                    }
                    if (outline.isNotEmpty()) {
                        mViewModel.checkGenerateText(
                            mBind.tvManuscript.text.toString(),
                            mBind.tvWriting.text.toString(),
                            keywords.toList(), typeId, generateId, mBind.edDigest.text.toString(),
                            outline.toList()
                        )
                    } else {
                        toast("请先添加大纲")
                    }
                }
                // mGenerateTextBean is lateinit and is set only when generateText replies, so
                // save does nothing before that.
                3 -> {
                    if (::mGenerateTextBean.isInitialized) {
                        mViewModel.updateOnline(
                            mGenerateTextBean.content,
                            mGenerateTextBean.title
                        )
                    }
                }
            }
        }
        // The step image only reacts in guide mode, where it shows the hint toast.
        mBind.ivStep.setOnClickListener {
            if (isGuide) {
                showGuideToast()
            }
        }
        // The scene picker opens only after a scene list has arrived for the selected type.
        mBind.tvWriting.setOnClickListener {
            if (mFiltrateBean.isNotEmpty()) {
                mBottomWritingExamplesDialog.show()
            }
        }
        // Title entry requires a scene first, because title examples are loaded per scene.
        mBind.tvManuscript.setOnClickListener {
            if (mBind.tvWriting.text.toString().isNotEmpty()) {
                mCenterManuscriptDialog.setMessage(mBind.tvManuscript.text.toString())
                mCenterManuscriptDialog.show()
            } else {
                toast("请选择写作场景")
            }
        }
        // Shows a toast instead of the dialog when the current scene has no title examples.
        mBind.tvManuscriptExamples.setOnClickListener {
            if (mBind.tvWriting.text.toString().isNotEmpty()) {
                if (mBottomManuscriptExamplesDialog.mDictBatchBean.isEmpty()) {
                    toast("暂无示例")
                } else {
                    mBottomManuscriptExamplesDialog.show()
                }
            } else {
                toast("请选择写作场景")
            }
        }
        // Clearing the title also hides the clear icon and passes an empty list to the title
        // example dialog's refreshData.
        mBind.imageManuscriptClean.setOnClickListener {
            mBind.tvManuscript.text = ""
            gone(mBind.imageManuscriptClean)
            mBottomManuscriptExamplesDialog.refreshData(ArrayList())
        }

        // The entry dialog's length limit is the remaining keyword budget. With 23 characters
        // left, a new keyword can be at most 23 characters long.
        mBind.tvKeyword.setOnClickListener {
            if (mBind.tvWriting.text.toString().isNotEmpty()) {
                mCenterKeywordDialog.setMaxLength(maxNum)
                mCenterKeywordDialog.show()
            } else {
                toast("请选择写作场景")
            }
        }
        mBind.tvKeywordExamples.setOnClickListener {
            if (mBind.tvWriting.text.toString().isNotEmpty()) {
                if (mBottomKeywordExamplesDialog.mDictBatchBean.isEmpty()) {
                    toast("暂无示例")
                } else {
                    // Passes the current keywords before showing, so the dialog opens against the
                    // chips already chosen.
                    mBottomKeywordExamplesDialog.refreshData(keywords)
                    mBottomKeywordExamplesDialog.show()
                }
            } else {
                toast("请选择写作场景")
            }
        }
        // Regenerates the content of the current step without advancing. At step 1 the abstract
        // observer sees procedureIndex != 0 and only replaces the text; at step 2 the outline
        // observer sees procedureIndex != 1 and only replaces the list.
        mBind.tvChange.setOnClickListener {
            if (isGuide) {
                showGuideToast()
            } else {
                when (procedureIndex) {
                    1 -> {
                        mViewModel.generateAbstract(
                            mBind.tvManuscript.text.toString(),
                            mBind.tvWriting.text.toString(),
                            keywords.toList(),
                            typeId,
                            null,
                            "",
                            null
                        )
                    }
                    2 -> {
                        mViewModel.generateOutlines(
                            mBind.tvManuscript.text.toString(),
                            mBind.tvWriting.text.toString(),
                            keywords.toList(), typeId, generateId,
                            mBind.edDigest.text.toString(),
                            null
                        )
                    }
                }
            }
        }
        // Updates the digest counter against a 300-character display limit whenever edDigest
        // changes, including the programmatic setText calls.
        mBind.edDigest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBind.tvManuscriptNum.text = "${s.toString().length}/300"
            }
        })
        mBind.tvManuscriptClear.setOnClickListener {
            if (isGuide) {
                showGuideToast()
            } else {
                mBind.edDigest.setText("")
            }
        }
        // Opens the outline dialog empty in append mode; the position 0 passed here is not used by
        // the append branch.
        mBind.tvAdd.setOnClickListener {
            isAdd = true
            mCenterOutlineDialog.setMessage("", 0)
            mCenterOutlineDialog.show()
        }
        // 处理标签的点击事件
        mBind.keywordFlowLayout.setOnTagClickListener { view, position, parent -> true }

        // Restarts step 3: shows the generating dialog, clears the page, writes the title heading
        // again, zeroes the counter and repeats the check request. The title is HTML-encoded so
        // characters such as "<" show as text and are not read as markup.
        mBind.tvRebuild.setOnClickListener {
            if (isGuide) {
                showGuideToast()
            } else {
                mContentGeneratingDialog.show()
                val outline = mOutlineAdapter.data.map {
                    it.text
                }
                mBind.tvNum.text = "0"
                num = 0
                jsClean()
                jsAdd("<p style=\"font-weight: bold; text-align: center; font-family: KaiTi; font-size: 18pt;\">${TextUtils.htmlEncode(mBind.tvManuscript.text.toString())}</p>")
                mViewModel.checkGenerateText(
                    mBind.tvManuscript.text.toString(),
                    mBind.tvWriting.text.toString(),
                    keywords.toList(), typeId, generateId, mBind.edDigest.text.toString(),
                    outline.toList()
                )
            }
        }
        // First request of the type list. Its reply takes the first-reply branch of the
        // listByTagTypeData observer.
        mViewModel.listByTagType(7, 1, -1)
    }

    /**
     * Shows the abstract panel and sets step 1. Callers hide the other panels themselves before
     * calling it.
     */
    private fun initStepTwo() {
        visible(mBind.llStepTwo)
        mBind.ivStep.setImageResource(R.mipmap.ic_procedure_two)
        mBind.tvNext.text = "下一步: 大纲"
        mBind.tvTitle.text = "摘要内容"
        procedureIndex = 1
    }

    /**
     * Shows the outline panel and sets step 2. The caller hides the panel it comes from.
     */
    private fun initStepThree() {
        visible(mBind.llStepThree)
        mBind.ivStep.setImageResource(R.mipmap.ic_procedure_three)
        mBind.tvNext.text = "下一步: 确定生成"
        procedureIndex = 2
    }

    /**
     * Shows the generating dialog before any text arrives, because its isShow flag later decides
     * whether polling continues. It also clears the page and writes the HTML-encoded title heading
     * first, so that streamed chunks append below it.
     */
    private fun initStepFour() {
        gone(mBind.tvSensitiveThree)
        mContentGeneratingDialog.show()
        gone(mBind.llStepThree)
        gone(mBind.clStepTwo)
        visible(mBind.llFour)
        visible(mBind.llStepFour)
        mBind.ivStep.setImageResource(R.mipmap.ic_procedure_four)
        jsClean()
        jsAdd("<p style=\"font-weight: bold; text-align: center; font-family: KaiTi; font-size: 18pt;\">${TextUtils.htmlEncode(mBind.tvManuscript.text.toString())}</p>")
        mBind.tvNext.text = "应用并保存"
        mBind.tvNum.text = "0"
        num = 0
        procedureIndex = 3
    }

    /**
     * Connects every ViewModel reply to the UI. Most of the step changes in the wizard happen here
     * rather than in the click handlers.
     */
    override fun initObserver() {
        super.initObserver()
        mViewModel.listByTagTypeData.observe(this) {
            if (it.isNotEmpty()) {
                if (first) {
                    first = false
                    // Clears any selected flags in the reply so that only the first type starts
                    // selected.
                    it.forEach { bean -> bean.selected = false }
                    it[0].selected = true
                    mProcedureTypeAdapter.setNewInstance(it)
                    // Immediately requests the scenes of the first type; that reply lands in the
                    // else branch because first is now false.
                    mViewModel.listByTagType(7, -1, it[0].id.toInt())
                    typeId = it[0].id
                } else {
                    //写作场景
                    mFiltrateBean = it
                    // Scenes start with nothing selected each time a new list arrives.
                    it.forEach { bean -> bean.selected = false }
                    mBottomWritingExamplesDialog.setFiltrateData(mFiltrateBean)
                    if (isGuide && isGuideFirst) {
                        isGuideFirst = false
                        mNoviceGuideDialog.setType(1)
                        mNoviceGuideDialog.show()
                    }
                }
            }
        }
        mViewModel.dictBatchListData.observe(this) {
            //选择稿件示例
            if (it.toString().isNotEmpty()) {
                // Replies use the same "name:id" keys that were requested. Serializing to JSON and
                // deleting ":$id" maps them onto the bean fields. Example with id "12":
                // "ai_generate_step_title:12" becomes "ai_generate_step_title".
                val json = Gson().toJson(it)
                mDictBatchBean =
                    Gson().fromJson(json.replace(":$id", ""), DictBatchBean::class.java)
                mDictBatchBean.logE()
                // Both example lists take the new scene's examples, an empty list included, so
                // neither keeps the previous scene's.
                mBottomManuscriptExamplesDialog.setDictBatchData(ArrayList(mDictBatchBean.ai_generate_step_title.orEmpty()))
                mBottomKeywordExamplesDialog.setDictBatchData(ArrayList(mDictBatchBean.ai_generate_step_keyword.orEmpty()))
            }
        }
        // A non-empty adviceInfoList keeps the user on the current step and lists the flagged
        // words. Otherwise the abstract is applied, and the step advances only if it was 0.
        mViewModel.generateAbstractData.observe(this) {
            val bean = Gson().fromJson(Gson().toJson(it), GenerateAbstractBean::class.java)
            if (bean.adviceInfoList != null && bean.adviceInfoList.isNotEmpty()) {
                // 输入的内容存在敏感信息
                visible(mBind.tvSensitiveOne)
                mBind.tvSensitiveOne.text = ""
                bean.adviceInfoList.forEach { advice ->
                    if (mBind.tvSensitiveOne.text.isNotEmpty()) {
                        mBind.tvSensitiveOne.text =
                            "${mBind.tvSensitiveOne.text}\n\n您输入的内容存在敏感信息：${advice.words}"
                    } else {
                        mBind.tvSensitiveOne.text =
                            "您输入的内容存在敏感信息：${advice.words}"
                    }
                }
            } else {
                // 输入的内容不存在敏感信息
                gone(mBind.tvSensitiveOne)
                // Moving to step 1 happens only from step 0. A regeneration at step 1 just
                // replaces the text.
                if (procedureIndex == 0) {
                    gone(mBind.llStepOne)
                    visible(mBind.clStepTwo)
                    visible(mBind.tvLast)
                    initStepTwo()
                }
                generateId = bean.generateId
                mBind.edDigest.setText(bean.abstract)
                // Sets the counter directly as well, so it also shows the new length when setText
                // leaves the text unchanged.
                mBind.tvManuscriptNum.text =
                    "${bean.abstract.length}/300"
                // The guide dialog is shown from a coroutine tied to the activity's lifecycle, so
                // it is not started after the activity is destroyed.
                lifecycleScope.launch {
                    if (isGuide) {
                        mNoviceGuideDialog.setType(2)
                        mNoviceGuideDialog.show()
                    }
                }
            }
        }
        mViewModel.generateOutlinesData.observe(this) {
            it.logE()
            val bean = Gson().fromJson(Gson().toJson(it), GenerateAbstractBean::class.java)
            if (bean.adviceInfoList != null && bean.adviceInfoList.isNotEmpty()) {
                // 输入的内容存在敏感信息
                visible(mBind.tvSensitiveTwo)
                mBind.tvSensitiveTwo.text = ""
                bean.adviceInfoList.forEach { advice ->
                    if (mBind.tvSensitiveTwo.text.isNotEmpty()) {
                        mBind.tvSensitiveTwo.text =
                            "${mBind.tvSensitiveTwo.text}\n\n您输入的内容存在敏感信息：${advice.words}"
                    } else {
                        mBind.tvSensitiveTwo.text =
                            "您输入的内容存在敏感信息：${advice.words}"
                    }
                }
            } else {
                // 输入的内容不存在敏感信息
                gone(mBind.tvSensitiveTwo)
                // Advances to the outline step only from step 1; a regeneration at step 2 only
                // swaps the list.
                if (procedureIndex == 1) {
                    gone(mBind.llStepTwo)
                    initStepThree()
                }

                // 10 is the outline limit. tvAdd is hidden when the list reaches it and shown
                // again after a delete from 10 or a shorter regenerated list.
                mBind.tvTitle.text = "大纲 (${bean.outlines.size}/10)"
                // Called before the new OutlineBean objects are built from the reply.
                OutlineBean.resetNextId()
                val newList = ArrayList<OutlineBean>()
                bean.outlines.forEach { item ->
                    val outlineBean = OutlineBean(item)
                    newList.add(outlineBean)
                }
                mOutlineAdapter.setNewInstance(newList)
                mOutlineAdapter.notifyDataSetChanged()
                // Example: a reply of 10 outlines hides tvAdd, and one of 9 shows it.
                if (newList.size >= 10) gone(mBind.tvAdd) else visible(mBind.tvAdd)

                lifecycleScope.launch {
                    if (isGuide) {
                        mNoviceGuideDialog.setType(3)
                        mNoviceGuideDialog.show()
                    }
                }
            }
        }
        // An empty check reply (as text) lets generation start. Anything else is read as a
        // GenerateTextBean, and its flagged words are listed in tvSensitiveThree while the user
        // stays on step 2.
        mViewModel.checkGenerateTextData.observe(this) {
            if (it.toString().isEmpty()) {
                initStepFour()
                val outline = mOutlineAdapter.data.map { it.text }
                mViewModel.generateText(
                    mBind.tvManuscript.text.toString(),
                    mBind.tvWriting.text.toString(),
                    keywords.toList(), typeId, generateId,
                    mBind.edDigest.text.toString(),
                    outline.toList()
                )
                // The first poll is sent right after the generation request with the same
                // generateId; the checkGenerateResultData observer continues the loop.
                mViewModel.checkGenerateResult(generateId)
            } else {
                val bean = Gson().fromJson(Gson().toJson(it), GenerateTextBean::class.java)
                visible(mBind.tvSensitiveThree)
                mBind.tvSensitiveThree.text = ""
                bean.adviceInfoList?.forEach { advice ->
                    if (mBind.tvSensitiveThree.text.isNotEmpty()) {
                        mBind.tvSensitiveThree.text =
                            "${mBind.tvSensitiveThree.text}\n\n您输入的内容存在敏感信息：${advice.words}"
                    } else {
                        mBind.tvSensitiveThree.text =
                            "您输入的内容存在敏感信息：${advice.words}"
                    }
                }
            }
        }
        // Each poll reply may carry an HTML chunk. The chunk is appended to the page and its
        // markup-free length is added to num. Example: num 40 plus "<p>hello</p>" gives 45.
        mViewModel.checkGenerateResultData.observe(this) {
            if (it.content != null && it.content.isNotEmpty()) {
                jsAdd(it.content)
                num += it.content.replace(regex, "").length
                mBind.tvNum.text = num.toString()
            }
            // finished == 1 ends generation. Dismissing the dialog also makes the else-if below
            // false, so no further poll is sent.
            if (it.finished == 1) {
                mContentGeneratingDialog.dismiss()
                if (isGuide) {
                    mNoviceGuideDialog.setType(4)
                    mNoviceGuideDialog.show()
                }
            } else if (mContentGeneratingDialog.isShow) {
                // Each unfinished reply sends the next poll with no delay while the generating
                // dialog is up, so the polling rate depends only on the round trip.
                mViewModel.checkGenerateResult(generateId)
            }
            // Scrolls to the bottom after every reply, so the newest text stays in view.
            mBind.nestedScroll.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
        // Stores the generation reply for the step-3 save, converting it through a JSON round
        // trip.
        mViewModel.generateTextData.observe(this) {
            val bean = Gson().fromJson(Gson().toJson(it), GenerateAbstractBean::class.java)
            mGenerateTextBean = bean
        }
        // After saving, the returned id opens DocWebViewActivity with the guide or the normal web
        // type. This activity then finishes, so back does not return to the wizard.
        mViewModel.updateOnlineData.observe(this) {
            if (isGuide) {
                DocWebViewActivity.startAction(this, WebType.GuideFive.type, it.id)
            } else {
                DocWebViewActivity.startAction(this, WebType.Generate.type, it.id)
            }
            finish()
        }
    }

    /**
     * Builds every dialog with XPopup and sets its callbacks. It must run before any click handler
     * or observer touches these lateinit fields.
     */
    private fun initDialog() {
        //大纲
        mCenterOutlineDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterOutlineDialog(this)) as CenterOutlineDialog
        // Append mode adds the message at the end and renumbers the list. Edit mode replaces the
        // row at position with a new OutlineBean that carries the same position.
        mCenterOutlineDialog.setConfirmClick { message, position ->
            if (isAdd) {
                val list = mOutlineAdapter.data.toMutableList()
                list.add(OutlineBean(message))

                // 更新每个对象的位置属性
                for (i in list.indices) {
                    list[i].position = i
                }
                mOutlineAdapter.setNewInstance(list)
                val index = mOutlineAdapter.data.size - 1
                mOutlineAdapter.notifyItemChanged(index)
                mBind.tvTitle.text = "大纲 (${mOutlineAdapter.data.size}/10)"
                // tvAdd is hidden at exactly 10, and tvAdd is the only way into append mode.
                if (mOutlineAdapter.data.size == 10) {
                    gone(mBind.tvAdd)
                }
            } else {
                mOutlineAdapter.setData(position, OutlineBean(position, message))
                mOutlineAdapter.notifyItemChanged(position)
            }
        }

        //写作场景
        mBottomWritingExamplesDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(BottomExamplesDialog(this, "选择写作场景")) as BottomExamplesDialog
        // Choosing a scene sets id and the scene text and updates the error marking. It also
        // resets keywords, the title and the budget, then requests this scene's title and keyword
        // examples.
        mBottomWritingExamplesDialog.setMExamplesAdapterClick {
            if (it != null) {
                id = it.id
                mBind.tvWriting.text = it.name
                if (mBind.tvWriting.text.isNotEmpty()) {
                    mBind.tvWriting.helper.setBorderColorNormal(Color.parseColor("#F3F3F3"))
                    gone(mBind.tvWritingError)
                } else {
                    mBind.tvWriting.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                    visible(mBind.tvWritingError)
                }
                // A new scene invalidates the old keywords and title; the keyword budget is
                // whole again.
                keywords.clear()
                maxNum = 30
                mBottomKeywordExamplesDialog.setMaxNum(maxNum)
                setKeywordFlowAdapter()

                gone(mBind.imageManuscriptClean)
                mBind.tvManuscript.text = ""
                val key = ArrayList<String>()
                key.add("ai_generate_step_title:$id")
                key.add("ai_generate_step_keyword:$id")
                mViewModel.dictBatchList(key.toList())
            } else {
                // A null selection clears only the scene text; keywords, title and examples stay
                // as they are.
                mBind.tvWriting.text = ""
            }
        }
        // 选择稿件示例
        mBottomManuscriptExamplesDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(
                BottomKeywordExamplesDialog(
                    this,
                    "选择稿件标题示例", false
                )
            ) as BottomKeywordExamplesDialog
        // A picked title example fills tvManuscript and shows or hides the clear icon and error
        // marking based on whether the text is empty.
        mBottomManuscriptExamplesDialog.setMkeywordAdapterClick {
            if (it != null) {
                mBind.tvManuscript.text = it.dictName
                if (mBind.tvManuscript.text.isNotEmpty()) {
                    visible(mBind.imageManuscriptClean)
                    mBind.tvManuscript.helper.setBorderColorNormal(Color.parseColor("#F3F3F3"))
                    gone(mBind.tvManuscriptError)
                } else {
                    mBind.tvManuscript.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                    visible(mBind.tvManuscriptError)
                    gone(mBind.imageManuscriptClean)
                }
            }
        }
        //关键词
        mBottomKeywordExamplesDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(
                    BottomKeywordExamplesDialog(
                        this,
                        "选择关键词示例（多选）", true
                    )
                ) as BottomKeywordExamplesDialog
        // Selected examples go through saveKeyword, which skips empty strings and keywords already
        // present. Deselected examples that are in keywords are removed and their length is
        // refunded. Example: budget 23 with "robot" deselected gives 28.
        mBottomKeywordExamplesDialog.setConfirmClick { data ->
            data.let {
                val list = it.filter { item -> item.selected }
                val cancel = it.filter { item -> !item.selected }
                list.forEach {
                    saveKeyword(it.dictName)
                }
                cancel.forEach {
                    if (keywords.contains(it.dictName)) {
                        keywords.remove(it.dictName)
                        // 计算最大长度
                        maxNum += it.dictName.length
                        mBottomKeywordExamplesDialog.setMaxNum(maxNum)
                    }
                }
                setKeywordFlowAdapter()
            }
        }

        mCenterManuscriptDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterManuscriptDialog(this)) as CenterManuscriptDialog
        mCenterManuscriptDialog.setConfirmClick {
            mBind.tvManuscript.text = it
            // The typed title is passed to the title example dialog's refreshData as a one-item
            // list.
            val list = ArrayList<String>()
            list.add(it)
            mBottomManuscriptExamplesDialog.refreshData(list)

            if (mBind.tvManuscript.text.isNotEmpty()) {
                visible(mBind.imageManuscriptClean)
                mBind.tvManuscript.helper.setBorderColorNormal(Color.parseColor("#F3F3F3"))
                gone(mBind.tvManuscriptError)
            } else {
                mBind.tvManuscript.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                visible(mBind.tvManuscriptError)
                gone(mBind.imageManuscriptClean)
            }
        }
        mCenterKeywordDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(CenterKeywordDialog(this)) as CenterKeywordDialog
        // Entered keywords follow the same rules as picked ones, because both go through
        // saveKeyword.
        mCenterKeywordDialog.setConfirmClick {
            saveKeyword(it)
        }
        // The guide dialog cannot be closed by touch or back, and it is built with the scene,
        // title, keyword, abstract, outline and next-step views.
        mNoviceGuideDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .animationDuration(0)
                .asCustom(
                    NoviceGuideDialog(
                        this,
                        mBind.tvWriting,
                        mBind.tvManuscript,
                        mBind.tvKeyword,
                        mBind.llStepTwo,
                        mBind.rvOutline,
                        mBind.tvNext
                    )
                ) as NoviceGuideDialog
        // The confirm only acts at step 0, where it closes the dialog and finishes the activity;
        // at other steps it does nothing here.
        mNoviceGuideDialog.setConfirmClick {
            if (procedureIndex == 0) {
                mNoviceGuideDialog.dismiss()
                finish()
            }
        }
        // Only code can close this dialog: a finished poll reply or a generateText error. Its
        // isShow flag controls polling.
        mContentGeneratingDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .animationDuration(0)
                .asCustom(
                    ContentGeneratingDialog(
                        this
                    )
                ) as ContentGeneratingDialog

        // 删除弹窗
        centerDeleteDialog =
            XPopup.Builder(
                this
            ).moveUpToKeyboard(false).dismissOnTouchOutside(false)
                .asCustom(
                    CenterGeneralDialog(
                        this,
                        "操作提示",
                        "确定移除此条大纲吗?"
                    )
                ) as CenterGeneralDialog
        // If the list was at 10, tvAdd is shown again because it is about to drop to 9. The item
        // at deletePosition is then removed and the rest are renumbered.
        centerDeleteDialog.setConfirmClick {
            if (mOutlineAdapter.data.size == 10) {
                visible(mBind.tvAdd)
            }
            val list = mOutlineAdapter.data.toMutableList()
            list.removeAt(deletePosition)

            // 更新每个对象的位置属性
            for (i in list.indices) {
                list[i].position = i
            }
            mOutlineAdapter.setNewInstance(list)
            mOutlineAdapter.notifyDataSetChanged()
            mBind.tvTitle.text = "大纲 (${mOutlineAdapter.data.size}/10)"
        }
    }

    /**
     * For the three generation requests, error code 100061 shows its message and opens
     * MemberActivity with argument 1. All other errors, and errors from other requests, go to the
     * base handler.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        val url = loadStatus.requestCode
        if (url == "smartWriting/generateAbstract" || url == "smartWriting/generateOutlines" || url == "smartWriting/generateText") {
            // A failed text generation also closes the generating dialog, which stops the polling.
            if (url == "smartWriting/generateText") {
                mContentGeneratingDialog.dismiss()
            }
            if (loadStatus.errorCode == 100061) {
                toast(loadStatus.errorMessage)
                MemberActivity.startAction(this, 1)
            } else {
                super.onRequestError(loadStatus)
            }
        } else {
            super.onRequestError(loadStatus)
        }
    }

    /**
     * Shows an image-only toast 60dp below the top, with the image chosen by procedureIndex. For
     * any other index the ImageView is left without an image.
     */
    fun showGuideToast() {
        val toast = Toast(this)
        val imageView = ImageView(this)
        when (procedureIndex) {
            0 -> {
                imageView.setImageResource(R.mipmap.ic_guide_toast_one)
            }

            1 -> {
                imageView.setImageResource(R.mipmap.ic_guide_toast_two)
            }

            2 -> {
                imageView.setImageResource(R.mipmap.ic_guide_toast_three)
            }
            3 -> {
                imageView.setImageResource(R.mipmap.ic_guide_toast_four)
            }
        }
        toast.view = imageView
        toast.setGravity(Gravity.TOP, 0, dp2px(60f))
        toast.show()
    }

    /**
     * Back is refused with a toast during the guide; otherwise the default behaviour runs.
     */
    override fun onBackPressed() {
        if (isGuide) {
            toast("请完成新手引导")
        } else {
            super.onBackPressed()
        }
    }

    private fun initRecyclerView() {
        // The type grid shows four columns, and the outline list is a vertical list.
        mBind.rvType.layoutManager = GridLayoutManager(this, 4)
        mBind.rvType.adapter = mProcedureTypeAdapter
        mBind.rvOutline.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBind.rvOutline.adapter = mOutlineAdapter
        // Tapping the selected type does nothing. Another type is marked selected, all
        // scene-dependent input is cleared, typeId is updated and that type's scenes are
        // requested; the reply reaches the scene branch of the observer.
        mProcedureTypeAdapter.setOnItemClickListener { _, _, position ->
            if (!mProcedureTypeAdapter.data[position].selected) {
                mProcedureTypeAdapter.data.forEach { it.selected = false }
                mProcedureTypeAdapter.data[position].selected = true
                mProcedureTypeAdapter.notifyDataSetChanged()
                mBottomManuscriptExamplesDialog.clearDictBatchData()
                mBottomKeywordExamplesDialog.clearDictBatchData()
                keywords.clear()
                maxNum = 30
                mBottomKeywordExamplesDialog.setMaxNum(maxNum)
                setKeywordFlowAdapter()

                gone(mBind.imageManuscriptClean)
                mBind.tvManuscript.text = ""
                mBind.tvWriting.text = ""
                typeId = mProcedureTypeAdapter.data[position].id
                mViewModel.listByTagType(
                    7,
                    -1,
                    mProcedureTypeAdapter.data[position].id.toInt()
                )
            }
        }
        mOutlineAdapter.apply {
            addChildClickViewIds(R.id.ivDelete)
            // The delete icon only records the row and asks for confirmation; the removal happens
            // in centerDeleteDialog's confirm.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDelete) {
                    this@ProcedureActivity.deletePosition = position
                    centerDeleteDialog.show()
                }
            }
            // A row tap opens the edit mode of the outline dialog, filled with that row's text and
            // position.
            setOnItemClickListener { _, _, position ->
                isAdd = false
                mCenterOutlineDialog.show()
                mCenterOutlineDialog.setMessage(mOutlineAdapter.data[position].text, position)
            }
        }
    }

    /**
     * Adds a keyword if it is non-empty and new, hides the soft keyboard, takes its length from
     * the budget and rebuilds the chips. Repeats and empty strings are ignored with no feedback.
     */
    fun saveKeyword(key: String) {
        if (key.isNotEmpty() && !keywords.contains(key)) {
            KeyboardUtils.hideSoftInput(this)
            keywords.add(key)
            // 计算最大长度
            maxNum -= key.length
            mBottomKeywordExamplesDialog.setMaxNum(maxNum)
            setKeywordFlowAdapter()
            if (keywords.isNotEmpty()) {
                mBind.tvKeyword.helper.setBorderColorNormal(Color.parseColor("#F3F3F3"))
                gone(mBind.tvKeywordError)
            } else {
                mBind.tvKeyword.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                visible(mBind.tvKeywordError)
            }
        }
    }

    /**
     * Rebuilds the chip adapter from a copy of keywords each time, so the positions in each chip's
     * close handler match the list at build time.
     */
    private fun setKeywordFlowAdapter() {
        val flowAdapter = object : TagAdapter<String>(keywords.toList()) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tagView = layoutInflater
                    .inflate(
                        R.layout.view_keyword,
                        mBind.keywordFlowLayout,
                        false
                    ) as RLinearLayout
                val tvTitle = tagView.findViewById<TextView>(R.id.tvTitle)
                val ivClose = tagView.findViewById<ImageView>(R.id.ivClose)
                tvTitle.text = s
                ivClose.setOnClickListener {
                    // Closing a chip refunds its length, removes the keyword at that position,
                    // then rebuilds every chip so the positions are renumbered before the next
                    // close.
                    maxNum += s.length
                    mBottomKeywordExamplesDialog.setMaxNum(maxNum)
                    keywords.removeAt(position)
                    setKeywordFlowAdapter()
                    if (keywords.isNotEmpty()) {
                        mBind.tvKeyword.helper.setBorderColorNormal(Color.parseColor("#F3F3F3"))
                        gone(mBind.tvKeywordError)
                    } else {
                        mBind.tvKeyword.helper.setBorderColorNormal(Color.parseColor("#F13546"))
                        visible(mBind.tvKeywordError)
                    }
                }
                return tagView
            }
        }
        mBind.keywordFlowLayout.adapter = flowAdapter
    }

    /**
     * Logs each non-empty page title the WebView reports.
     */
    private class ProcedureWebChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            if (title.isNotEmpty()) {
                title.logE()
            }
        }
    }

    /**
     * Uses BridgeWebViewClient as is, which the JS bridge needs in order to pass messages.
     */
    private class ProcedureWebViewClient(bridgeWebView: BridgeWebView) : BridgeWebViewClient(bridgeWebView)

    /**
     * Registered as "JSBridge". It answers every call from the page with a fixed string and
     * ignores the data sent.
     */
    private class ProcedureBridgeHandler : BridgeHandler {
        override fun handler(data: String, function: CallBackFunction) {
            function.onCallBack("back: GBK")
        }
    }

    /**
     * Applies a colour span and a clickable span to the same 15-character range, starting where a
     * fixed substring occurs in tvBottomLink's text. LinkMovementMethod is set so the clickable
     * span receives taps.
     */
    private fun initBottomLink() {
        val str = mBind.tvBottomLink.text.toString()
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_3D70FF)),
            str.indexOf("docsapp.example"),
            str.indexOf("docsapp.example") + 15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )//第一个参数为颜色，第二个为开始设置的位置，第三个为结束位置
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        spannableString.setSpan(
            clickableSpan,
            str.indexOf("docsapp.example"),
            str.indexOf("docsapp.example") + 15,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBind.tvBottomLink.text = spannableString
        mBind.tvBottomLink.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * JavaScript must be on for the bridge. The local asset page holds the jsAdd and jsClean
     * handlers that step 3 calls.
     */
    private fun initWebView() {
        mBind.bridgeWebView.settings.javaScriptEnabled = true
        mBind.bridgeWebView.setDefaultHandler(DefaultHandler())
        //设置WebViewClient
        mBind.bridgeWebView.webViewClient = ProcedureWebViewClient(mBind.bridgeWebView)
        mBind.bridgeWebView.webChromeClient = ProcedureWebChromeClient()
        //加载本地的html文件
        mBind.bridgeWebView.loadUrl("file:///android_asset/test.html")
        mBind.bridgeWebView.registerHandler("JSBridge", ProcedureBridgeHandler())
    }

    /**
     * Serialized by Gson to {"htmlCode": …} as the payload of each jsAdd call.
     */
    data class MyContent(var htmlCode: String)

    /**
     * Sends one HTML fragment to the page's jsAdd handler. The callback is empty, so any reply
     * from the page is ignored.
     */
    fun jsAdd(content: String) {
        val myContent = MyContent(content)
        val jsParam = Gson().toJson(myContent)
        jsParam.logE()
        mBind.bridgeWebView.callHandler("jsAdd", jsParam, CallBackFunction { })
    }

    /**
     * Asks the page's jsClean handler to clear the content; it is called before a new title
     * heading is written.
     */
    fun jsClean() {
        mBind.bridgeWebView.callHandler("jsClean", "jsClean", CallBackFunction { })
    }

    companion object {
        /**
         * The isGuide flag is passed as an extra and read in initView.
         */
        fun startAction(context: Context, isGuide: Boolean = false) {
            val intent = Intent(context, ProcedureActivity::class.java)
            intent.putExtra("isGuide", isGuide)
            context.startActivity(intent)
        }
    }

    /**
     * Exposes the outline RecyclerView.
     */
    val recyclerView: RecyclerView
        get() = mBind.rvOutline
}
