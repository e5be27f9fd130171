/*
 * Sets up the comic tab page by linking a TabLayout to a ViewPager2. Tab labels come from the
 * pager adapter, so titles and pages come from one source.
 */
package com.weltevex.manqu.manhua

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevex.manqu.R

/**
 * 漫画页：顶部分类标签（推荐、冒险、校园、言情）+ ViewPager2
 */
class ManhuaFragment : Fragment(R.layout.fragment_manhua) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager2>(R.id.vp2)
        val pagerAdapter = TabViewPagerAdapter(requireActivity())
        // The adapter must be set before attach, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter.
        viewPager.adapter = pagerAdapter
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = pagerAdapter.getTabTitle(position)
        }.attach()
    }
}
