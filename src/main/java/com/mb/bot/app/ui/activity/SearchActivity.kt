/*
 * Runs a search screen that switches between a panel of past search terms and a panel of results,
 * with a "范文" tab and a "素材" tab that each feed their own list. A submitted term is saved through
 * HistoryCache, stored in searchKey and passed to searchNew, which asks SearchViewModel for the
 * first page of the active tab. Later pages use the same key, tag and sort flag. The type and sort
 * popups, the tab switch and the clear button all write the shared filter fields (tag, docType,
 * isSortUse) before a new search reads them. Results and tag lists come back through the LiveData
 * observed in initObserver.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.HistoryCache
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.databinding.ActivitySearchBinding
import com.mb.bot.app.ui.adapter.SearchFanWenAdapter
import com.mb.bot.app.ui.adapter.SearchSuCaiAdapter
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.DocShareDialog
import com.mb.bot.app.widget.SelectSortDialog
import com.mb.bot.app.widget.SelectTypeDialog
import com.ruffian.library.widget.RTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.getDrawableExt
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    val fanWenAdapter: SearchFanWenAdapter by lazy { SearchFanWenAdapter() }

    val suCaiAdapter: SearchSuCaiAdapter by lazy { SearchSuCaiAdapter() }

    /**
     * Decides which ViewModel request searchNew and load-more issue; it starts on the model-essay
     * type so it matches the first tab and the type data set in initView.
     */
    var searchType = DocType.ModelEssay.type

    /**
     * Last submitted term; load-more and tab switches reuse it, so it must hold the term shown in
     * the results.
     */
    var searchKey: String = ""

    /**
     * Filter state shared by the type popup, the tab switch and the search calls; an empty tag and
     * a docType of -1 mean no filter.
     */
    var tag: String = ""
    var tagName: String = "全部类型"
    var docType: Int = -1
    var isSortUse = false

    /**
     * Snapshot of the cached history; flow-layout positions index into it, so it must be
     * reassigned before setHistoryAdapter is called.
     */
    var history: List<String> = emptyList()

    lateinit var shareDialog: DocShareDialog

    /**
     * Built on first access and anchored under the type label; only onShow and onDismiss act,
     * swapping the label's right icon so it reflects whether the popup is open.
     */
    val selectTypeDialog by lazy {
        XPopup.Builder(this)
            .atView(mBind.textSelectType)
            .isLightStatusBar(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    mBind.textSelectType.helper
                        .setIconNormalRight(getDrawableExt(R.mipmap.ic_expand_type))
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    mBind.textSelectType.helper
                        .setIconNormalRight(getDrawableExt(R.mipmap.ic_collapse_type))
                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onCreated(popupView: BasePopupView?) {

                }

            })
            .asCustom(SelectTypeDialog(this)) as SelectTypeDialog
    }

    /**
     * Same pattern as the type popup, but anchored to and updating the sort label.
     */
    val selectSortDialog by lazy {
        XPopup.Builder(this)
            .atView(mBind.textSelectSort)
            .isLightStatusBar(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    mBind.textSelectSort.helper
                        .setIconNormalRight(getDrawableExt(R.mipmap.ic_expand_type))
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    mBind.textSelectSort.helper
                        .setIconNormalRight(getDrawableExt(R.mipmap.ic_collapse_type))
                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onCreated(popupView: BasePopupView?) {

                }

            })
            .asCustom(SelectSortDialog(this)) as SelectSortDialog
    }

    /**
     * Keeps the flag the search calls read in step with the sort label the user sees.
     */
    private fun setIsUseSort(isUse: Boolean) {
        this.isSortUse = isUse
        if (isUse) {
            mBind.textSelectSort.text = "使用最多"
        } else {
            mBind.textSelectSort.text = "综合排序"
        }
    }

    private fun setTagName(bean: FiltrateBean) {
        // A "不限" entry means no sub-tag was chosen, so the label falls back to its parent: for
        // example tagType 2 shows "事务性公文" and tagType 3 shows the entry's enName.
        if (bean.name == "不限") {
            when (bean.tagType) {
                1 -> {
                    mBind.textSelectType.text = "法定公文"
                }
                2 -> {
                    mBind.textSelectType.text = "事务性公文"
                }
                3 -> {
                    mBind.textSelectType.text = bean.enName
                }
                else -> {
                    mBind.textSelectType.text = "全部类型"
                }
            }
        } else {
            mBind.textSelectType.text = bean.name
        }
    }

    /**
     * This clears the tag, its docType and its label.
     */
    private fun cleanTagName() {
        tag = ""
        docType = -1
        mBind.textSelectType.text = "全部类型"
    }

    /**
     * Shows the empty image when there is no history and rebuilds the chip adapter from the
     * current history list.
     */
    private fun setHistoryAdapter() {
        if (history.isEmpty()) {
            mBind.imageEmpty.visible()
        } else {
            mBind.imageEmpty.gone()
        }

        mBind.flowLayout.adapter = object : TagAdapter<String>(history) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                val tv = layoutInflater.inflate(R.layout.view_textview, mBind.flowLayout, false)
                        as RTextView
                // Only the chip text is shortened: a 10-character term shows its first 8
                // characters plus "...", while a click still searches with the full stored term.
                tv.text = if (t.length > 8) {
                    t.substring(0, 8) + "..."
                } else {
                    t
                }

                return tv
            }

        }
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun getLoadingView(): SmartRefreshLayout {
        return mBind.smartRefresh
    }

    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_search_empty
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.imageBack.setOnClickListener { finish() }

        // Returns to the history panel without issuing a request, after resetting the type and
        // sort filters and emptying both lists and the key highlight.
        mBind.imageClean.setOnClickListener {
            mBind.editKey.setText("")
            mBind.scrollViewHistoryAll.visible()
            mBind.constraintSearchAll.gone()
            cleanTagName()
            setIsUseSort(false)
            fanWenAdapter.setKey("")
            fanWenAdapter.setNewInstance(ArrayList())
            suCaiAdapter.setNewInstance(ArrayList())
        }

        // Picking a material type (tagType 3) requests with 2 and the type's id; id is a String
        // here, so toInt throws on a non-numeric id. Picking any other type requests with 1 and 0.
        selectTypeDialog.setTypeSelect {
            if (it.tagType == 3) {
                mViewModel.listByTagType(it.tagType, 2, it.id.toInt())
            } else {
                mViewModel.listByTagType(it.tagType, 1, 0)
            }
        }

        selectTypeDialog.setTagSelect {
            tag = it.id
            // Material tags leave docType unchanged, and docType is only passed to the model-essay
            // search anyway.
            if (it.tagType != 3) {
                docType = it.tagType
            }
            setTagName(it)
            searchNew()
        }

        mBind.textSelectType.setOnClickListener {
            selectTypeDialog.show()
        }

        selectSortDialog.setSortSelect {
            setIsUseSort(it)
            searchNew()
        }

        mBind.textSelectSort.setOnClickListener {
            selectSortDialog.show()
        }

        // The clear icon is visible only while the box holds text.
        mBind.editKey.textChanged {
            if (it.isNotEmpty()) {
                mBind.imageClean.visible()
            } else {
                mBind.imageClean.gone()
            }
        }

        mBind.textSearch.setOnClickListener {
            searchKey(mBind.editKey.text.toString())
        }

        // The keyboard's search action takes the same path as the search button. Other actions
        // return false and keep their default handling.
        mBind.editKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey(mBind.editKey.text.toString())
                true
            } else false
        }

        mBind.imageDelete.setOnClickListener {
            // The "删除" button is the cancel-side button, so clearing runs in the cancel listener
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asConfirm(
                    "", "确认删除全部历史记录？",
                    "删除", "取消",
                    {
                    },
                    {
                        // The list is read back after clearing so that the chips and the empty
                        // image reflect the emptied cache.
                        HistoryCache.clearHistoryRecords()
                        history = HistoryCache.getHistoryRecords()
                        setHistoryAdapter()
                    },
                    false
                ).show()
        }

        history = HistoryCache.getHistoryRecords()
        setHistoryAdapter()
        // Fills the box with the full stored term and searches it; history[position] relies on the
        // adapter having been built from this same list.
        mBind.flowLayout.setOnTagClickListener { view, position, parent ->
            mBind.editKey.setText(history[position])
            searchKey(history[position])
            true
        }

        mBind.recyclerFanWen.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.recyclerFanWen.adapter = fanWenAdapter
        mBind.recyclerFanWen.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The back-to-top button appears once the list has scrolled past 100dp converted
                // to pixels. Both lists share this button.
                if (recyclerView.computeVerticalScrollOffset() > 100f.dp2px()) {
                    mBind.imageToTop.visible()
                } else {
                    mBind.imageToTop.gone()
                }
            }
        })
        fanWenAdapter.setOnItemClickListener { adapter, view, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(this)
            } else {
                InformationDetailActivity.startAction(
                    this,
                    DocType.ModelEssay.type,
                    fanWenAdapter.data[position]
                )
            }
        }

        mBind.recyclerSuCai.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.recyclerSuCai.adapter = suCaiAdapter
        mBind.recyclerSuCai.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.computeVerticalScrollOffset() > 100f.dp2px()) {
                    mBind.imageToTop.visible()
                } else {
                    mBind.imageToTop.gone()
                }
            }
        })
        suCaiAdapter.setOnItemClickListener { adapter, view, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(this)
            } else {
                // Material items are passed in the fourth argument with null in the third, the
                // reverse of the model-essay call above.
                InformationDetailActivity.startAction(
                    this,
                    DocType.Material.type,
                    null,
                    suCaiAdapter.data[position]
                )
            }
        }

        // Scrolls both lists, so the hidden one is also back at its top when its tab is shown.
        mBind.imageToTop.setOnClickListener {
            mBind.recyclerFanWen.smoothScrollToPosition(0)
            mBind.recyclerSuCai.smoothScrollToPosition(0)
        }

        // Seeds the type popup with the two fixed model-essay categories to match the initial tab.
        selectTypeDialog.setTypeData(arrayListOf(FiltrateBean(name = "法定公文", tagType = 1), FiltrateBean(name = "事务性公文", tagType = 2)))

        mBind.tabLayout.addTab(mBind.tabLayout.newTab().setText("范文"))
        mBind.tabLayout.addTab(mBind.tabLayout.newTab().setText("素材"))
        // TabLayout selects the first added tab before this listener exists, so no search runs on
        // startup. Searches begin only from searchKey or a later tab change.
        mBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their text, so these strings must stay identical to the ones
                // passed to setText above. Each switch resets the type and sort filters, then runs
                // a fresh search with the current key.
                if (tab?.text == "范文") {
                    searchType = DocType.ModelEssay.type
                    mBind.recyclerFanWen.visible()
                    mBind.recyclerSuCai.gone()
                    mBind.imageToTop.gone()
                    cleanTagName()
                    setIsUseSort(false)
                    selectTypeDialog.setTypeData(arrayListOf(FiltrateBean(name = "法定公文", tagType = 1), FiltrateBean(name = "事务性公文", tagType = 2)))
                    searchNew()
                } else if (tab?.text == "素材") {
                    searchType = DocType.Material.type
                    mBind.recyclerFanWen.gone()
                    mBind.recyclerSuCai.visible()
                    mBind.imageToTop.gone()
                    cleanTagName()
                    setIsUseSort(false)
                    // Reuses the cached level-one material tags when present and non-empty.
                    // Otherwise it requests them, and the observer on listByTagTypeData fills the
                    // popup and the cache when they arrive.
                    if (mViewModel.sucaiAllOneTag.value != null) {
                        if (mViewModel.sucaiAllOneTag.value!!.size > 0) {
                            selectTypeDialog.setTypeData(mViewModel.sucaiAllOneTag.value!!)
                        } else {
                            mViewModel.listByTagType(3, 1, 0)
                        }
                    } else {
                        mViewModel.listByTagType(3, 1, 0)
                    }
                    searchNew()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Only load-more is enabled. It repeats the current key, tag and sort, but passes false
        // for the two flags that searchNew passes as true.
        mBind.smartRefresh.setEnableRefresh(false)
        mBind.smartRefresh.loadMore {
            if (searchType == DocType.ModelEssay.type) {
                mViewModel.materialSearch(searchKey, getTagList(), false, false, docType, isSortUse)
            } else if (searchType == DocType.Material.type) {
                mViewModel.famousQuotesSearch(searchKey, getTagList(), false, false, isSortUse)
            }
        }

        // The cursor shows only while the soft keyboard has a height above 0.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mBind.editKey.isCursorVisible = height > 0
        }

        // Starts three tag requests when the screen is set up.
        mViewModel.fadingTag()
        mViewModel.shiwuTag()
        mViewModel.getSucaiAllTag()
    }

    /**
     * Scrolls both lists to the top first, then requests the first page for whichever tab is
     * active.
     */
    private fun searchNew() {
        mBind.recyclerFanWen.smoothScrollToPosition(0)
        mBind.recyclerSuCai.smoothScrollToPosition(0)
        if (searchType == DocType.ModelEssay.type) {
            mViewModel.materialSearch(searchKey, getTagList(), true, true, docType, isSortUse)
        } else if (searchType == DocType.Material.type) {
            mViewModel.famousQuotesSearch(searchKey, getTagList(), true, true, isSortUse)
        }
    }

    /**
     * Yields an empty list or a one-element list, because only one tag can be selected at a time.
     */
    fun getTagList(): ArrayList<String> {
        return if (tag.isNullOrEmpty()) {
            arrayListOf()
        } else {
            arrayListOf(tag)
        }
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.listByTagTypeData.observe(this) {
            // An empty response only shows a toast; the popup keeps its previous data.
            if (it.isEmpty()) {
                toast("数据为空")
            } else {
                // Only level-one material tags replace the popup data and fill sucaiAllOneTag.
                // Other responses leave both unchanged in this observer.
                if (it[0].tagType == 3 && it[0].level == 1) {
                    selectTypeDialog.setTypeData(it)
                    mViewModel.sucaiAllOneTag.value = it
                }
            }
        }

        // Each page is handed to loadListSuccess together with the refresh layout, which also
        // drives its loading state.
        mViewModel.modelEssayData.observe(this) {
            fanWenAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        mViewModel.materialData.observe(this) {
            suCaiAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {

        // Errors from the share request are shown as a toast and reset the share dialog's switch.
        // Every other request falls back to the base error handling.
        if (loadStatus.requestCode == "documentInfo/toShare") {
            toast(loadStatus.errorMessage)
            shareDialog.closeSwitch()
        } else {
            super.onRequestError(loadStatus)
        }
    }

    /**
     * The order matters: the blank check returns before any state changes, the term is saved and
     * the chips are rebuilt, the result panel replaces the history panel, and the adapter's
     * highlight key and searchKey are set before searchNew reads searchKey.
     */
    fun searchKey(key: String) {
        if (key.isNullOrEmpty()) {
            toast("请输入搜索关键词")
            return
        }
        KeyboardUtils.hideSoftInput(this)
        HistoryCache.addHistoryRecord(key)
        history = HistoryCache.getHistoryRecords()
        setHistoryAdapter()
        mBind.imageSearchEmpty.gone()
        mBind.scrollViewHistoryAll.gone()
        mBind.constraintSearchAll.visible()
        fanWenAdapter.setKey(key)
        searchKey = key
        searchNew()
    }

}
