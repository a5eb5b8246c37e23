package com.mb.bot.app.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mb.bot.app.ui.fragment.ExpertFragment
import com.mb.bot.app.ui.fragment.HomeFragment
import com.mb.bot.app.ui.fragment.InformationFragment
import com.mb.bot.app.ui.fragment.MineFragment

/**
 * 主页 Adapter
 */
class MainAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    /**
     * These constants are both the page positions and the SparseArray keys, so they must stay
     * contiguous from 0 for createFragment and getItemCount to agree.
     */
    companion object {
        const val PAGE_HOME = 0
        const val PAGE_INFORMATION = 1
        const val PAGE_NULL = 2
        const val PAGE_EXPERT = 3
        const val PAGE_MINE = 4
    }

    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(PAGE_HOME,HomeFragment())
        fragments.put(PAGE_INFORMATION, InformationFragment())
        // Position 2 holds a second InformationFragment so that the pager keeps five slots and the
        // later positions line up.
        fragments.put(PAGE_NULL, InformationFragment())
        fragments.put(PAGE_EXPERT, ExpertFragment())
        fragments.put(PAGE_MINE, MineFragment())
    }

    override fun createFragment(position: Int): Fragment {
        // The pager asks for a new fragment each time it creates a page, so a new instance of the
        // class put in init at that position is handed back.
        return fragments[position].javaClass.getDeclaredConstructor().newInstance()
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }
}
