/*
 * Shows a collection screen with two tabs, each a MineCollectFragment for one DocType, above a
 * search box. startAction passes a starting tab index, which initView selects once
 * TabLayoutMediator has attached the tabs. The clear button, the search text view and the keyboard
 * search action each copy the edit text into key and then call loadData, which asks each tab
 * fragment that already exists to reload.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.databinding.ActivityMineCollectBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.fragment.MineCollectFragment
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class MineCollectActivity : BaseActivity<SearchViewModel, ActivityMineCollectBinding>() {

    companion object {
        /**
         * index is the tab to open on: 0 for the model-essay tab, 1 for the material tab; an index
         * with no tab leaves the pager on its first page.
         */
        fun startAction(context: Context, index: Int = 0) {
            context.startActivity(Intent(context, MineCollectActivity::class.java).apply {
                putExtra("index", index)
            })
        }
    }

    var mIndex = 0

    var key: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mIndex = intent.getIntExtra("index", 0)
        mToolbar.initBack("我的收藏") {
            finish()
        }

        mBind.imageClean.setOnClickListener {
            mBind.edit.setText("")
            // The text is read back after clearing, so key is reset before both lists reload.
            key = mBind.edit.text.toString()
            loadData()
        }

        // This only shows or hides the clear button; typing alone does not change key or reload
        // anything.
        mBind.edit.textChanged {
            if (it.isNotEmpty()) mBind.imageClean.visible() else mBind.imageClean.gone()
        }

        mBind.textSearch.setOnClickListener {
            key = mBind.edit.text.toString()
            loadData()
        }

        // Returning true consumes the search action, while other IME actions return false and keep
        // their default handling.
        mBind.edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = mBind.edit.text.toString()
                loadData()
                true
            } else {
                false
            }
        }


        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(index: Int): Fragment {
                return when (index) {
                    0 -> MineCollectFragment.newInstance(DocType.ModelEssay.type)
                    1 -> MineCollectFragment.newInstance(DocType.Material.type)
                    else -> MineCollectFragment.newInstance(DocType.Material.type)
                }
            }
        }
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, index ->
            when (index) {
                0 -> {
                    tab.text = "公文范文"
                }
                1 -> {
                    tab.text = "公文素材"
                }
            }

        }.attach()
        // This runs after attach so the tabs exist; getTabAt returns null for an out-of-range
        // mIndex, so nothing is selected then.
        mBind.tabLayout.getTabAt(mIndex)?.select()
    }

    // ViewPager2 tags its fragments as "f" + item id
    fun loadData() {
        (supportFragmentManager.findFragmentByTag("f0") as? MineCollectFragment)?.onLoadRetry()
        (supportFragmentManager.findFragmentByTag("f1") as? MineCollectFragment)?.onLoadRetry()
    }
}
