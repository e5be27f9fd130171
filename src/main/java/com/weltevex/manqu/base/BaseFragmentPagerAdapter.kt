/*
 * Pages a fixed fragment list through FragmentStatePagerAdapter, resuming only the visible page;
 * titles, when given, are read by the same index, so they need one entry per page.
 */
package com.weltevex.manqu.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    var fragments: List<Fragment>,
    var titles: List<String>? = null
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? =
        titles?.get(position)


    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged recreate all pages, so a replaced
     * fragments list takes effect.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
