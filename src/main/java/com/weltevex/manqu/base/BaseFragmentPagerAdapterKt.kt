/*
 * Extension builders for pager adapters: the FragmentPagerAdapter pair wraps
 * BaseFragmentPagerAdapter with the activity's supportFragmentManager or the fragment's
 * childFragmentManager, and the FragmentAdapter pair builds ViewPager2 FragmentStateAdapters over
 * the given list.
 */
@file:JvmName("BaseFragmentPagerAdapterKt")

package com.weltevex.manqu.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

fun FragmentActivity.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) =
    BaseFragmentPagerAdapter(supportFragmentManager, fragments,titles)

fun Fragment.FragmentPagerAdapter(
    fragments: List<Fragment>,
    titles: List<String>? = null
) =
    BaseFragmentPagerAdapter(childFragmentManager, fragments,titles)

fun FragmentActivity.FragmentAdapter(fragments: List<Fragment>) = object :
    FragmentStateAdapter(this) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    // Returns the stored instance instead of building a new one, so list order fixes which
    // fragment each position shows.
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}

fun Fragment.FragmentAdapter(fragments: List<Fragment>) = object :
    FragmentStateAdapter(this) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
