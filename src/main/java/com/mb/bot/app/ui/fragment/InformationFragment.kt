/*
 * Hosts a three-page tab view (recommended, model essays, material) and two bottom filter dialogs
 * whose tag choices narrow the essay and material pages. Tag lists arrive through the view model's
 * listByTagTypeData observer and are drawn as tappable rows inside the dialogs, and each tap
 * stores an index in one of the selectedOne to selectedFour fields. Confirming a dialog calls
 * loadData, which turns those indices into tag ids in tagList and a title string, then asks the
 * visible child page to reload. Switching pages saves tagList for the tab being left, restores it
 * for the new tab, and initTag shows the title belonging to that tab.
 */
package com.mb.bot.app.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.InformationType
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.databinding.FragmentInformationBinding
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.viewmodel.InformationViewModel
import com.mb.bot.app.widget.BottomFiltrateDialog
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class InformationFragment : BaseFragment<InformationViewModel, FragmentInformationBinding>() {

    /**
     * Position of the page in view: 0 recommended, 1 model essays, 2 material; it starts at 0 and
     * is updated only by the page-change callback.
     */
    var mIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        // The dialogs are built first because the observer and the reset handlers write into their
        // bindings, and those lateinit fields would throw if read unassigned.
        initDialog()
        mBind.edit.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        // Swiping is turned off, so the page changes only when a tab is tapped.
        mBind.viewPager.isUserInputEnabled = false
        mBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // tagList is first stored back into the list of the tab being left, while mIndex
                // still holds the old position. Assignment shares the same ArrayList rather than
                // copying it, so while a tab is shown tagList and its saved list are one object.
                if (mIndex == 1) {
                    tagModelEssay = tagList
                } else if (mIndex == 2) {
                    tagMaterial = tagList
                }
                // The recommended page (0) keeps whatever tagList already holds, since neither
                // branch below matches it.
                mIndex = position
                if (mIndex == 1) {
                    tagList = tagModelEssay
                } else if (mIndex == 2) {
                    tagList = tagMaterial
                }
                // Refreshes the title so it shows the filter text of the newly selected tab.
                initTag()
            }
        })
        mBind.viewPager.adapter = object : FragmentStateAdapter(this@InformationFragment) {
            override fun getItemCount() = 3

            // Each page gets a fresh InformationTypeFragment for its type. FragmentStateAdapter
            // tags these children "f" plus the item id, which is the position by default, and
            // loadData relies on that to find them.
            override fun createFragment(position: Int) = when (position) {
                0 -> InformationTypeFragment.newInstance(InformationType.Recommend.type)
                1 -> InformationTypeFragment.newInstance(InformationType.ModelEssay.type)
                else -> InformationTypeFragment.newInstance(InformationType.Material.type)
            }
        }
        // 联动
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            when (position) {
                1 -> tab.text = "范文"
                2 -> tab.text = "素材"
                0 -> tab.text = "推荐"
            }
        }.attach()
        // Selects the tab at mIndex, which is 0 on first setup.
        mBind.tabLayout.getTabAt(mIndex)?.select()
    }

    override fun initObserver() {
        super.initObserver()
        // The same stream carries every tag level, so the first element's tagType (and, for type
        // 3, its level) picks the row to fill; each row is built with the leading 全部 entry at
        // index 0, followed by the bean names in order.
        mViewModel.listByTagTypeData.observe(this) { it ->
            if (it.isNotEmpty()) {
                val listString = ArrayList<String>()
                listString.add("全部")
                for (bean in it) {
                    listString.add(bean.name)
                }
                when (it[0].tagType) {
                    1 -> {
                        mFiltrateOneBeans = it
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, listString, 1)
                        // Receiving the level-one essay tags starts a request for the tagType 2
                        // list, so the second essay row is only filled after the first has
                        // arrived.
                        mViewModel.listByTagType(2, 1, 0)
                    }

                    2 -> {
                        mFiltrateTwoBeans = it
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, listString, 2)
                    }

                    3 -> {
                        // Material tags with level 1 fill the first row of the material dialog;
                        // any other level is treated as children of the chosen level-one tag and
                        // fills the second row.
                        if (it[0].level == 1) {
                            mFiltrateThreeBeans = it
                            initFlowLayout(
                                mBottomFiltrateTwoDialog.binding.flowLayoutOne,
                                listString,
                                3
                            )
                            //一级数据，隐藏次级
                            mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                        } else {
                            mFiltrateFourBeans = it
                            initFlowLayout(
                                mBottomFiltrateTwoDialog.binding.flowLayoutTwo,
                                listString,
                                4
                            )
                            mBottomFiltrateTwoDialog.binding.llClassifyTwo.visible()
                        }
                    }
                }
            } else {
                // An empty reply has no first element to read its type from, so it is always taken
                // as a level-one material tag with no children: the second material row is hidden
                // and its choice cleared.
                mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                selectedFour = -1
            }
        }
    }

    //type 1、2:范文筛选一、二级 3、4:素材筛选一、二级
    private fun initFlowLayout(flowLayout: TagFlowLayout, data: ArrayList<String>, type: Int) {
        // toList gives the adapter its own read-only copy. Setting a new adapter redraws every tag
        // in the layout's default style, which is how a rebuild clears the highlight.
        flowLayout.adapter = object : TagAdapter<String?>(data.toList()) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                return (layoutInflater.inflate(
                    R.layout.view_filtrate_textview,
                    flowLayout,
                    false
                ) as RTextView).apply {
                    text = t
                }
            }
        }.apply {
            // Each call replaces the layout's previous listener. The type argument ties this
            // listener to one of the four selection fields, which is why the same function serves
            // both dialogs.
            flowLayout.setOnTagClickListener { view, position, parent ->
                val bgColor = ArrayList<Int>()
                bgColor.add(Color.parseColor("#30B8FF"))
                bgColor.add(Color.parseColor("#0077FF"))
                // Repaints the whole row so only the tapped tag carries the highlighted gradient
                // and text color, and every other tag goes back to the neutral colors.
                for (i in 0 until parent.childCount) {
                    val tvText = parent.getChildAt(i).findViewById<RTextView>(R.id.tvText)
                    if (i == position) {
                        tvText.helper.setBackgroundColorNormalArray(bgColor.toIntArray())
                        tvText.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        tvText.helper.setBackgroundColorNormal(Color.parseColor("#EEEFF5"))
                        tvText.setTextColor(Color.parseColor("#ABABAB"))
                    }
                }
                when (type) {
                    1 -> {
                        // Index 0 is 全部 and maps to -1; any other position maps to position - 1 in
                        // the bean list, so tapping the third tag (position 2) gives selectedOne =
                        // 1.
                        if (position == 0) {
                            selectedOne = -1
                        } else {
                            selectedOne = position - 1
                        }
                        val listString = ArrayList<String>()
                        listString.add("全部")
                        for (bean in mFiltrateTwoBeans) {
                            listString.add(bean.name)
                        }
                        // In the essay dialog the two rows exclude each other: choosing on row one
                        // rebuilds row two, which clears its highlight, and resets selectedTwo, so
                        // at most one essay tag is ever chosen.
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, listString, 2)
                        //选择一级重置二级-全部
                        selectedTwo = -1
                    }

                    2 -> {
                        if (position == 0) {
                            selectedTwo = -1
                        } else {
                            selectedTwo = position - 1
                        }
                        val listString = ArrayList<String>()
                        listString.add("全部")
                        for (bean in mFiltrateOneBeans) {
                            listString.add(bean.name)
                        }
                        // Likewise a choice on row two rebuilds row one and clears selectedOne.
                        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, listString, 1)
                        //选择一行重置-全部
                        selectedOne = -1
                    }

                    3 -> {
                        // A new level-one choice drops the level-two one, which belonged to the
                        // old level-one tag.
                        selectedFour = -1
                        if (position == 0) {
                            selectedThree = -1
                            // "全部" on level one has no children, so the second row is hidden.
                            mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
                        } else {
                            selectedThree = position - 1
                            // Asks for the material tags under the chosen entry, passing its id;
                            // the reply comes back through the observer and fills the second row,
                            // or hides it if the list is empty.
                            mViewModel.listByTagType(
                                3,
                                2,
                                mFiltrateThreeBeans[selectedThree].id.toInt()
                            )
                        }
                    }

                    4 -> {
                        if (position == 0) {
                            selectedFour = -1
                        } else {
                            selectedFour = position - 1
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * Essay dialog (rows for types 1 and 2); the one below is the material dialog (types 3 and 4).
     * Both are assigned in initDialog.
     */
    lateinit var mBottomFiltrateDialog: BottomFiltrateDialog
    lateinit var mBottomFiltrateTwoDialog: BottomFiltrateDialog

    private fun initDialog() {
        initBottomFiltrateDialog()
        initBottomFiltrateTwoDialog()
    }

    /**
     * Title texts shown in tvTitle for the essay and material tabs; an empty string means no
     * filter is active and the title is hidden.
     */
    var tagModelEssayName: String = ""
    var tagMaterialName: String = ""
    /**
     * Tag ids of the filter for the tab in view; the other two lists hold the saved ids for the
     * essay and material tabs while those tabs are not shown.
     */
    var tagList = arrayListOf<String>()
    var tagModelEssay = arrayListOf<String>()
    var tagMaterial = arrayListOf<String>()

    /**
     * Turns the selection indices into tag ids and title text for the current tab only; on the
     * recommended tab nothing changes. Each of the first two branches starts by clearing tagList,
     * so ids never pile up across confirms.
     */
    private fun initData() {
        if (mIndex == 1) {
            tagList.clear()
            tagModelEssayName = ""
            // Row one takes priority, though the tap handler already keeps at most one of
            // selectedOne and selectedTwo set. For example, selectedOne = 1 gives tagList = [that
            // bean's id] and the title "· " followed by its name.
            if (selectedOne >= 0) {
                tagModelEssayName = "· " + mFiltrateOneBeans[selectedOne].name
                tagList.add(mFiltrateOneBeans[selectedOne].id)
            } else if (selectedTwo >= 0) {
                tagList.add(mFiltrateTwoBeans[selectedTwo].id)
                tagModelEssayName = "· " + mFiltrateTwoBeans[selectedTwo].name
            }
            if (tagModelEssayName.isNotEmpty()) {
                mBind.tvTitle.visible()
                mBind.tvTitle.text = tagModelEssayName
            } else {
                mBind.tvTitle.gone()
            }
        } else if (mIndex == 2) {
            tagList.clear()
            tagMaterialName = ""
            if (selectedThree >= 0) {
                tagList.add(mFiltrateThreeBeans[selectedThree].id)
                tagMaterialName = "· " + mFiltrateThreeBeans[selectedThree].name
            }
            // Material keeps both levels: with both set, tagList holds two ids and the title reads
            // "· A > B". A level-two choice with no level-one choice gives a title that starts
            // with " > ".
            if (selectedFour >= 0) {
                tagList.add(mFiltrateFourBeans[selectedFour].id)
                tagMaterialName += " > " + mFiltrateFourBeans[selectedFour].name
            }
            if (tagMaterialName.isNotEmpty()) {
                mBind.tvTitle.visible()
                mBind.tvTitle.text = tagMaterialName
            } else {
                mBind.tvTitle.gone()
            }
        }
    }

    /**
     * Without a stored token, no filter title is shown on any tab.
     */
    private fun initTag() {
        if (TokenCache.getToken().isNullOrEmpty()) {
            mBind.tvTitle.gone()
            return
        }
        when (mIndex) {
            0 -> {
                mBind.tvTitle.gone()
            }

            1 -> {
                if (tagModelEssayName.isNotEmpty()) {
                    mBind.tvTitle.visible()
                    mBind.tvTitle.text = tagModelEssayName
                } else {
                    mBind.tvTitle.gone()
                }
            }

            else -> {
                if (tagMaterialName.isNotEmpty()) {
                    mBind.tvTitle.visible()
                    mBind.tvTitle.text = tagMaterialName
                } else {
                    mBind.tvTitle.gone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the title logic each time the page returns to the foreground, so a change in the
        // token shows or hides the title.
        initTag()
    }

    /**
     * Bean lists behind each dialog row, in the same order as the tags minus the leading 全部. The
     * selected fields are indices into these lists, with -1 meaning 全部 or no choice.
     */
    var mFiltrateOneBeans = arrayListOf<FiltrateBean>()
    var mFiltrateTwoBeans = arrayListOf<FiltrateBean>()
    var mFiltrateThreeBeans = arrayListOf<FiltrateBean>()
    var mFiltrateFourBeans = arrayListOf<FiltrateBean>()
    var selectedOne: Int = -1
    var selectedTwo: Int = -1
    var selectedThree: Int = -1
    var selectedFour: Int = -1

    //模板范文
    private fun initBottomFiltrateDialog() {
        mBottomFiltrateDialog = createBottomFiltrateDialog(1)
        mBottomFiltrateDialog.setConfirmClick {
            loadData()
        }
        mBottomFiltrateDialog.setResetClick {
            resetBottomFiltrateDialog()
        }
    }

    private fun createBottomFiltrateDialog(type: Int): BottomFiltrateDialog {
        // Keyboard does not push the dialog up, a tap outside does not close it, and dragging is
        // disabled; the type number is passed to the dialog.
        return XPopup.Builder(requireContext())
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(BottomFiltrateDialog(requireContext(), type)) as BottomFiltrateDialog
    }

    /**
     * Rebuilds both essay rows with no highlight and clears their choices and title text. tagList
     * is left unchanged until the next confirm runs initData.
     */
    private fun resetBottomFiltrateDialog() {
        val listStringOne = ArrayList<String>()
        val listStringTwo = ArrayList<String>()
        listStringOne.add("全部")
        for (bean in mFiltrateOneBeans) {
            listStringOne.add(bean.name)
        }
        listStringTwo.add("全部")
        for (bean in mFiltrateTwoBeans) {
            listStringTwo.add(bean.name)
        }
        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutOne, listStringOne, 1)
        initFlowLayout(mBottomFiltrateDialog.binding.flowLayoutTwo, listStringTwo, 2)
        selectedOne = -1
        selectedTwo = -1
        tagModelEssayName = ""
    }

    //素材库
    private fun initBottomFiltrateTwoDialog() {
        mBottomFiltrateTwoDialog = createBottomFiltrateDialog(2)
        mBottomFiltrateTwoDialog.setConfirmClick {
            loadData()
        }
        mBottomFiltrateTwoDialog.setResetClick {
            resetBottomFiltrateTwoDialog()
        }
    }

    private fun resetBottomFiltrateTwoDialog() {
        val listStringOne = ArrayList<String>()
        listStringOne.add("全部")
        for (bean in mFiltrateThreeBeans) {
            listStringOne.add(bean.name)
        }
        // Only level one is rebuilt; the second material row is hidden because no level-one tag is
        // chosen after a reset.
        mBottomFiltrateTwoDialog.binding.llClassifyTwo.gone()
        initFlowLayout(mBottomFiltrateTwoDialog.binding.flowLayoutOne, listStringOne, 3)
        selectedThree = -1
        selectedFour = -1
        tagMaterialName = ""
    }

    /**
     * initData has to run first so tagList and the title are up to date before the child page
     * reloads. The child is found by the "f" plus position tag that FragmentStateAdapter gives it,
     * and the safe cast skips the reload if that page has not been created yet.
     */
    fun loadData() {
        initData()
        when (mIndex) {
            1 -> (childFragmentManager.findFragmentByTag("f1") as? InformationTypeFragment)?.onLoadRetry()
            2 -> (childFragmentManager.findFragmentByTag("f2") as? InformationTypeFragment)?.onLoadRetry()
            0 -> (childFragmentManager.findFragmentByTag("f0") as? InformationTypeFragment)?.onLoadRetry()
        }
    }

    companion object {
        // A fragment can't be started by itself: the intent opens MainActivity, which hosts it.
        fun startAction(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
