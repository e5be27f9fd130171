/*
 * Robolectric tests for MainActivity's four tabs. Before each test, NetConfig.host is pointed at
 * the address ComicServer.start() returns, AdUtil.rewardNextForTest(0) is called and
 * SerialConfig.adFlag is set to 0, then MainActivity is built and idled. Helpers click a bottom
 * tab, find the added fragment of a type and read text from a list row. The tests cover tab
 * switching, the home lists and load-more, opening anime detail and keeping a favourite, the empty
 * favourites screen, and the wiki form.
 */
package com.weltevex.manqu

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.NetConfig
import com.weltevex.manqu.ad.AdUtil
import com.weltevex.manqu.homepage.AnimeDetailActivity
import com.weltevex.manqu.homepage.HomePageFragment
import com.weltevex.manqu.homepage.adapter.AnimeAdapter
import com.weltevex.manqu.manhua.ComicDetailActivity
import com.weltevex.manqu.manhua.ManhuaFragment
import com.weltevex.manqu.wiki.WikiFragment
import com.weltevex.manqu.work.WorkFragment
import comicserver.ComicServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Main tabs, home lists, anime detail, favourites, wiki. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {

    private lateinit var main: MainActivity

    @Before
    fun start() {
        NetConfig.host = ComicServer.start()
        AdUtil.rewardNextForTest(0)
        SerialConfig.adFlag = 0
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs everything due in that window;
     * load-more passes a longer wait.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun tab(i: Int) = main.findViewById<LinearLayout>(R.id.tab_container).getChildAt(i).performClick().also { idle() }
    /**
     * first() throws if no fragment of type F has been added yet.
     */
    private inline fun <reified F> page() = main.supportFragmentManager.fragments.filterIsInstance<F>().first()
    private fun RecyclerView.item(pos: Int) = findViewHolderForAdapterPosition(pos)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Takes the next started intent, checks it targets AnimeDetailActivity and builds that
     * activity from the same intent.
     */
    private fun openedDetail(): AnimeDetailActivity {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AnimeDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AnimeDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun bottomTabsSwitchPages() {
        val pager = main.findViewById<ViewPager2>(R.id.vp_content)
        val pages = listOf(HomePageFragment::class, ManhuaFragment::class, WikiFragment::class, WorkFragment::class)
        // Tabs are visited from 3 down to 0, so each click changes the page.
        for (i in listOf(3, 2, 1, 0)) {
            tab(i)
            assertEquals(i, pager.currentItem)
            val resumed = main.supportFragmentManager.fragments.filter { it.isResumed }
            // The filter yields only the page classes that have a resumed fragment, so exactly the
            // selected page must be resumed.
            assertEquals(listOf(pages[i]), pages.filter { page -> resumed.any { page.isInstance(it) } })
        }
    }

    @Test
    fun homeTabsListsAndLoadMore() {
        val home = page<HomePageFragment>()
        val rv = home.binding.recyclerView
        // The first load gives 16 items: a banner at row 0 spanning all three columns, and entries
        // taking one column each.
        assertEquals(16, rv.adapter!!.itemCount)
        assertEquals(AnimeAdapter.TYPE_BANNER, rv.adapter!!.getItemViewType(0))
        val spans = (rv.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(3, 1), listOf(spans.getSpanSize(0), spans.getSpanSize(1)))
        // Scrolling far past the end triggers load-more. After 300ms the count must be 31, that is
        // 16 + 15.
        rv.scrollBy(0, 100_000)
        idle(300)
        assertEquals(31, rv.adapter!!.itemCount)

        home.binding.tabRanking.performClick(); idle()
        assertEquals("海贼王", rv.item(1).text(R.id.tv_title))
        // Row 0 holds the filter buttons and titles begin at row 1; each filter changes which
        // title comes first.
        rv.item(0).findViewById<View>(R.id.filter_new).performClick(); idle()
        assertEquals("天官赐福", rv.item(1).text(R.id.tv_title))
        rv.item(0).findViewById<View>(R.id.filter_finished).performClick(); idle()
        assertEquals(2, rv.adapter!!.itemCount)

        home.binding.tabCategory.performClick(); idle()
        // The category tab shows 3 sections, each with its own nested list of 3.
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals("热血动漫", rv.item(0).text(R.id.tv_subcategory_title))
        assertEquals(3, rv.item(0).findViewById<RecyclerView>(R.id.rv_subcategory_anime).adapter!!.itemCount)

        home.binding.tabAnime.performClick(); idle()
        assertEquals(15, rv.adapter!!.itemCount)
        // The anime tab has 15 items and no banner at row 0.
        assertEquals(AnimeAdapter.TYPE_ANIME, rv.adapter!!.getItemViewType(0))
    }

    @Test
    fun tapOpensDetailAndFavouriteIsKept() {
        SerialConfig.adFlag = 1 // 广告失败时也打开详情
        page<HomePageFragment>().binding.recyclerView.item(1).performClick()
        // peek leaves the intent queued for openedDetail. The copy is reused to open the detail
        // again after finishing it.
        val intent: Intent = shadowOf(main).peekNextStartedActivity()
        var detail = openedDetail()
        with(detail.binding) {
            assertEquals(listOf("海贼王", "连载中", "冒险", "1999年", "1000+", "9.8"),
                listOf(tvTitle, tvStatus, tvTag1, tvYear, tvEpisodes, tvScore).map { it.text.toString() })
            ivFavorite.performClick()
        }
        assertEquals("已添加到收藏", ShadowToast.getTextOfLatestToast())
        detail.finish()
        detail = Robolectric.buildActivity(AnimeDetailActivity::class.java, intent).setup().get()
        // A fresh detail activity shows the icon selected, so the favourite outlived the first
        // activity.
        assertTrue(detail.findViewById<View>(R.id.img_favorite_icon).isSelected)
        detail.binding.ivBack.performClick()
        assertTrue(detail.isFinishing)

        // A comic favourite is written straight into fav_books with a synchronous commit before
        // the work tab reads it; with the anime favourite the count becomes 2.
        main.getSharedPreferences("fav_books", Context.MODE_PRIVATE).edit()
            .putString("fav_list", """[{"id":"s1","name":"星海漫游"}]""").commit()
        tab(3)
        val work = page<WorkFragment>().binding
        assertEquals("2 个收藏", work.tvCollectionCount.text.toString())
        assertEquals("海贼王", work.rvCollection.item(0).text(R.id.tv_title))
        work.rvCollection.item(0).performClick()
        assertEquals("海贼王", openedDetail().binding.tvTitle.text.toString())
        work.rvCollection.item(1).performClick()
        // Row 0 is the anime and opens AnimeDetailActivity; row 1 is the comic and opens
        // ComicDetailActivity.
        assertEquals(ComicDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyFavouritesGoHome() {
        tab(3)
        val work = page<WorkFragment>().binding
        assertEquals("0 个收藏", work.tvCollectionCount.text.toString())
        val empty = work.root.findViewById<View>(R.id.layout_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals("暂无收藏内容", empty.text(R.id.msg))
        empty.findViewById<View>(R.id.btn_go_recommend).performClick()
        // tab(3) left the pager on page 3, so page 0 shows the button switched back to home.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vp_content).currentItem)
    }

    @Test
    fun wikiChecksFieldsAndShowsPower() {
        tab(2)
        val wiki = page<WikiFragment>().binding
        assertEquals(SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date()), wiki.tvDate.text.toString())
        assertTrue(wiki.tvAnimeHistory.text.isNotEmpty())

        wiki.etHeight.setText("170")
        wiki.etWeight.setText("60")
        wiki.btnStartTest.performClick() // 未选生日
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        // Validation fails, so the result card stays hidden.
        assertEquals(View.GONE, wiki.resultCardView.visibility)

        wiki.calendarLayout.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are 0-based, so month 0 is January and the label reads 2000/01/01.
        picker.updateDate(2000, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("2000/01/01", wiki.tvBirthday.text.toString())
        wiki.btnStartTest.performClick()
        idle()
        assertEquals(View.VISIBLE, wiki.resultCardView.visibility)
        // The power value must be digits with optional commas, and the description must take one
        // of the two expected forms.
        assertTrue(wiki.tvPowerValue.text.matches(Regex("[\\d,]+")))
        assertTrue(wiki.tvPowerDesc.text.startsWith("相当于") || wiki.tvPowerDesc.text == "弱于野比大雄")
    }
}
