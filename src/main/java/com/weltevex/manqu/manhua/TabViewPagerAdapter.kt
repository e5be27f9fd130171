/*
 * Supplies the four ViewPager2 tab pages, pairing each position with a newly created fragment and
 * a fixed tab label.
 */
package com.weltevex.manqu.manhua

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.weltevex.manqu.manhua.fragment.MaoXianFragment
import com.weltevex.manqu.manhua.fragment.RecommentFragment
import com.weltevex.manqu.manhua.fragment.XiaoYuanFragment
import com.weltevex.manqu.manhua.fragment.YanQingFragment

class TabViewPagerAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = listOf("推荐", "冒险", "校园", "言情")

    /**
     * The page count comes from tabTitles, so a new title also needs its own branch in
     * createFragment, or that position throws.
     */
    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RecommentFragment()
            1 -> MaoXianFragment()
            2 -> XiaoYuanFragment()
            3 -> YanQingFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * Any position outside 0 to 3 makes the list lookup throw.
     */
    fun getTabTitle(position: Int): String {
        return tabTitles[position]
    }
}
