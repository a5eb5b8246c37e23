/*
 * Builds the home screen: a spacer sized to the status bar, an auto-playing image banner, shortcut
 * tiles that open other screens, and two tabbed child pages. Four of the tiles first check
 * TokenCache.token and send the user to login when it is null or empty; the search field opens
 * without that check. initView does the one-time setup, while onStart and onStopk resume and pause
 * the banner's autoplay so it cycles only while the fragment is started.
 */
package com.mb.bot.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.databinding.FragmentHomeBinding
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.MineDocActivity
import com.mb.bot.app.ui.activity.ProcedureActivity
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.activity.TitleWriteActivity
import com.mb.bot.app.utils.VerifyUtil
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.load
import com.youth.banner.loader.ImageLoader

class HomeFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        initBanner()
        // The spacer view takes the status bar height, so the content below it starts under the
        // bar.
        val layoutParams = mBind.view.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        mBind.view.layoutParams = layoutParams

        mBind.textSearch.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }

        mBind.clAIWriteTitle.setOnClickListener {
            // A null or empty token counts as logged out: the click opens login and returns
            // without opening the feature. The next three tiles repeat this check.
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
                return@setOnClickListener
            }
            TitleWriteActivity.startAction(requireContext())
        }

        mBind.clAIWriteStep.setOnClickListener {
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
                return@setOnClickListener
            }
            ProcedureActivity.startAction(requireContext())
        }

        mBind.clAIProof.setOnClickListener {
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
                return@setOnClickListener
            }
            DocWebViewActivity.startAction(requireContext(), WebType.Check.type, "")
        }

        mBind.clAIContinuation.setOnClickListener {
            if (TokenCache.token.isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
                return@setOnClickListener
            }
            MineDocActivity.startAction(requireContext())
        }

        // Swiping is turned off, so pages change only when a tab is tapped.
        mBind.viewPager.isUserInputEnabled = false
        mBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // This count must match the two titles set in the mediator below.
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeDocFragment()
                    1 -> HomeCollectFragment()
                    else -> HomeCollectFragment()
                }
            }
        }

        // attach() runs after the adapter is set, because the mediator builds one tab per adapter
        // item.
        TabLayoutMediator(
            mBind.tabLayout, mBind.viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "我的稿件"
                1 -> tab.text = "我的收藏"
            }
        }.attach()
    }

    private fun initBanner() {
        mBind.banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                // Each resource id from bannerList arrives here as path and is passed to the load
                // extension.
                imageView?.load(path)
            }
        })
        val bannerList: MutableList<Int> = mutableListOf(R.mipmap.img_home_one, R.mipmap.img_home_two)
        mBind.banner.setImages(bannerList)
        // A delay of 5000 ms gives each slide 5 seconds.
        mBind.banner.setDelayTime(5000)
        mBind.banner.start()
    }


    override fun onStart() {
        super.onStart()
        // Autoplay restarts each time the fragment becomes visible, because onStop halts it.
        mBind.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBind.banner.stopAutoPlay()
    }
}
