/*
 * Hosts the four main pages in a ViewPager2 and builds the bottom tab bar in code rather than in
 * the layout. Titles, icons and selected icons are parallel lists indexed by tab position.
 * initTabs creates one icon and one label per title and stores them in matching lists. selectTab
 * uses those same indexes to switch the page and repaint every tab, so initTabs must run before
 * the first selectTab.
 */
package com.weltevex.manqu

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.weltevex.manqu.base.FragmentAdapter
import com.weltevex.manqu.homepage.HomePageFragment
import com.weltevex.manqu.manhua.ManhuaFragment
import com.weltevex.manqu.utils.DensityUtil
import com.weltevex.manqu.wiki.WikiFragment
import com.weltevex.manqu.work.WorkFragment

/**
 * 主页面：底部四个tab（首页、漫画、百科、收藏），ViewPager2承载对应的Fragment
 */
class MainActivity : AppCompatActivity() {

    private val tabTitles = listOf("首页", "漫画", "百科", "收藏")
    /**
     * Same order and length as tabTitles; index i is tab i's unselected icon.
     */
    private val tabIcons = listOf(R.mipmap.tab1, R.mipmap.tab2, R.mipmap.tab3, R.mipmap.tab4)
    private val tabSelectedIcons = listOf(R.mipmap.tab11, R.mipmap.tab22, R.mipmap.tab33, R.mipmap.tab44)

    private lateinit var vpContent: ViewPager2
    /**
     * Filled by initTabs in tab order and read by index in selectTab.
     */
    private val tabIconViews = mutableListOf<ImageView>()
    private val tabTextViews = mutableListOf<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        vpContent = findViewById(R.id.vp_content)
        // 四个页面都保留在内存中，切换时不重建；禁止左右滑动，只能点底部tab切换
        vpContent.adapter = FragmentAdapter(
            listOf(HomePageFragment(), ManhuaFragment(), WikiFragment(), WorkFragment())
        )
        vpContent.offscreenPageLimit = tabTitles.size
        vpContent.isUserInputEnabled = false
        initTabs()
        // Shows page 0 with its selected icon and colour on start; it must follow initTabs, whose
        // views it reads.
        selectTab(0)
    }

    private fun initTabs() {
        val tabContainer = findViewById<LinearLayout>(R.id.tab_container)
        val iconSize = DensityUtil.dip2px(this, 24f)
        tabTitles.forEachIndexed { index, title ->
            val icon = ImageView(this)
            val text = TextView(this).apply {
                this.text = title
                textSize = 11f
                gravity = Gravity.CENTER
            }
            val tab = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
                addView(text)
                setOnClickListener { selectTab(index) }
            }
            // Width 0 with weight 1 splits the container equally among the four tabs.
            tabContainer.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            tabIconViews.add(icon)
            tabTextViews.add(text)
        }
    }

    private fun selectTab(index: Int) {
        // Passing false jumps straight to the page without the scroll animation.
        vpContent.setCurrentItem(index, false)
        // Every tab is repainted, so the previous selection is cleared without being tracked.
        tabTitles.indices.forEach { i ->
            val selected = i == index
            tabIconViews[i].setImageResource(if (selected) tabSelectedIcons[i] else tabIcons[i])
            tabTextViews[i].setTextColor(if (selected) Color.parseColor("#8B5CF6") else Color.parseColor("#999999"))
        }
    }

    /**
     * 切换到首页tab（收藏页空视图的按钮调用）
     */
    fun navigateToHome() {
        selectTab(0)
    }
}
