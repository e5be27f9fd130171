/*
 * Drives the comic section end to end under Robolectric, against a ComicServer started again
 * before each test; its host feeds both the app's requests and the expected cover URLs. Each test
 * opens MainActivity, clicks its second bottom tab, and reaches the section's fragments through
 * the activity's fragment manager. Data arrives asynchronously, so waitFor idles the main looper
 * until a view condition holds. Robolectric only records started activities, so next() takes the
 * recorded intent and builds the target activity from it by hand.
 */
package com.weltevex.manqu.manhua

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.NetConfig
import com.google.android.material.tabs.TabLayout
import com.weltevex.manqu.MainActivity
import com.weltevex.manqu.R
import com.weltevex.manqu.manhua.fragment.MaoXianFragment
import com.weltevex.manqu.manhua.fragment.RecommentFragment
import com.weltevex.manqu.manhua.fragment.XiaoYuanFragment
import com.weltevex.manqu.manhua.fragment.YanQingFragment
import comicserver.ComicServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComicSectionTest {

    /**
     * Kept so the assertions can build the exact cover URLs the app should derive from it.
     */
    private lateinit var host: String

    @Before
    fun setUp() {
        host = ComicServer.start()
        NetConfig.host = host
    }

    /**
     * Checks cond first, so a condition that already holds returns without idling. Otherwise each
     * round idles the main looper so posted callbacks run, then sleeps 20 ms. After 5000 ms it
     * fails with the given label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** MainActivity on its comic tab; returns the activity and the section's view. */
    private fun openSection(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.findViewById<ViewGroup>(R.id.tab_container)).getChildAt(1).performClick()
        shadowOf(getMainLooper()).idle()
        val section = main.supportFragmentManager.fragments.first { it is ManhuaFragment }.requireView()
        return main to section
    }

    /**
     * Looks only in the activity's own fragment manager and throws NoSuchElementException when no
     * fragment of type F is there.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * Reads tv_title of the rows currently attached to the RecyclerView, in display order, so it
     * lists only rows laid out on screen, not the adapter's whole data.
     */
    private fun titles(rv: RecyclerView): List<String> = (0 until rv.childCount).map {
        rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
    }

    /**
     * Consumes one recorded start of from; a second call without a new click finds no intent and
     * fails. The component check makes sure the click opened the expected screen before it is
     * built.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun sectionHasFourTabs() {
        val tabs = openSection().second.findViewById<TabLayout>(R.id.tab_layout)
        // Labels are compared in order, so a change in tab order fails this even when the labels
        // are the same.
        assertEquals(listOf("推荐", "冒险", "校园", "言情"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    @Test
    fun bannerAutoScrollsAndRecommendGrid() {
        val main = openSection().first
        val f = main.fragment<RecommentFragment>()
        // Three entries alone are not enough: each entry must also have a non-empty name before
        // the names are compared.
        waitFor("banner details") { f.bannerBooks.size == 3 && f.bannerBooks.all { it.name.isNotEmpty() } }
        assertEquals(listOf("星海远航", "樱花坂的夏天", "月光下的约定"), f.bannerBooks.map { it.name })
        assertEquals("$host/api/v1/series/s1/thumbnail", f.bannerBooks[0].coverUrl)
        val vp = f.binding.vpBanner
        // ViewPager2's first child is its inner RecyclerView, and that view's child 0 is the first
        // banner page.
        val page = (vp.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("星海远航", page.findViewById<TextView>(R.id.tv_banner_title).text.toString())
        // The opaque indicator (alpha 1) marks the current page; the others are at 0.5.
        assertEquals(listOf(1f, 0.5f, 0.5f), listOf(f.binding.indicator1, f.binding.indicator2, f.binding.indicator3).map { it.alpha })
        // Advances the main looper clock by 3100 ms so the banner's scheduled scroll fires. If it
        // repeats at a fixed period p, exactly one step to page 1 needs 1550 < p ≤ 3100.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(1, vp.currentItem)
        assertEquals(0.5f, f.binding.indicator1.alpha)
        assertEquals(1f, f.binding.indicator2.alpha)

        // The grid counts as loaded only when four rows are attached and every book has a name.
        waitFor("recommend grid") { f.recommendBooks.all { it.name.isNotEmpty() } && f.binding.recycler.childCount == 4 }
        assertEquals(listOf("龙骨山脉", "放学后的社团", "雨季恋人", "星海远航"), titles(f.binding.recycler))
        assertEquals("$host/api/v1/series/s2/thumbnail", f.recommendBooks[0].coverUrl)
        // 星海远航 has three chapters in the server's data
        assertEquals("更新至3集", f.binding.recycler.getChildAt(3).findViewById<TextView>(R.id.tv_episodes).text.toString())
    }

    @Test
    fun genreTabsShowTheirBooks() {
        val (main, section) = openSection()
        val tabs = section.findViewById<TabLayout>(R.id.tab_layout)
        val expected = listOf(
            MaoXianFragment::class.java to listOf("星海远航", "龙骨山脉"),
            XiaoYuanFragment::class.java to listOf("樱花坂的夏天", "放学后的社团"),
            YanQingFragment::class.java to listOf("月光下的约定", "雨季恋人")
        )
        // Genre i is tab i+1, since tab 0 is the recommend page. rv() is looked up afresh on each
        // poll because the genre fragment and its view exist only after the tab is selected.
        expected.forEachIndexed { i, (type, names) ->
            tabs.getTabAt(i + 1)!!.select()
            fun rv() = main.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }
                ?.view?.findViewById<RecyclerView>(R.id.rv_tab_content)
            waitFor("genre ${i + 1}") { rv()?.childCount == names.size }
            assertEquals(names, titles(rv()!!))
            if (i == 0) {
                // Only the first genre checks navigation: its second row must open the detail
                // screen for that same book.
                rv()!!.getChildAt(1).performClick()
                val detail = next(main, ComicDetailActivity::class.java)
                assertEquals("龙骨山脉", detail.findViewById<TextView>(R.id.tv_name).text.toString())
            }
        }
    }

    private fun openDetail(): ComicDetailActivity {
        val main = openSection().first
        val f = main.fragment<RecommentFragment>()
        waitFor("recommend grid") { f.recommendBooks.all { it.name.isNotEmpty() } && f.binding.recycler.childCount == 4 }
        f.binding.recycler.getChildAt(3).performClick() // 星海远航
        val detail = next(main, ComicDetailActivity::class.java)
        val chapters = detail.findViewById<RecyclerView>(R.id.rv_chapter_list)
        // The detail screen loads its chapters on its own, so openDetail returns only once three
        // chapter rows are attached.
        waitFor("chapters") { chapters.childCount == 3 }
        return detail
    }

    @Test
    fun detailChaptersAndFavourite() {
        val detail = openDetail()
        val chapters = detail.findViewById<RecyclerView>(R.id.rv_chapter_list)
        assertEquals("第3话", chapters.getChildAt(2).findViewById<TextView>(R.id.tv_chapter_number).text.toString())
        assertEquals("连载", detail.findViewById<TextView>(R.id.tv_status).text.toString())
        val fav = detail.findViewById<TextView>(R.id.btn_fav)
        // Builds a new MainActivity on each call, so the count it shows comes from stored
        // favourites, not from the state of an earlier instance.
        fun favouritesPage() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .findViewById<TextView>(R.id.tv_collection_count).text.toString()
        // The button toggles: the first click adds the book and changes the label, and the second
        // click removes it again.
        fav.performClick()
        assertEquals("已收藏", fav.text.toString())
        assertEquals("1 个收藏", favouritesPage())
        fav.performClick()
        assertEquals("收藏", fav.text.toString())
        assertEquals("0 个收藏", favouritesPage())
    }

    @Test
    fun readerPagesAndChapterDialog() {
        val detail = openDetail()
        detail.findViewById<RecyclerView>(R.id.rv_chapter_list).getChildAt(0).performClick()
        val reader = next(detail, ReaderActivity::class.java)
        val info = reader.findViewById<TextView>(R.id.tv_page_info)
        // Shows the current page over the total, starting at 1 of this chapter's 3 pages.
        assertEquals("1/3", info.text.toString())
        waitFor("page image") { reader.findViewById<android.widget.ImageView>(R.id.iv_reader_page).drawable != null }
        // Progress is zero based, so 2 shows page 3 of 3; the text must change at once, because no
        // idle comes before the check.
        reader.findViewById<SeekBar>(R.id.seek_bar_page).progress = 2
        assertEquals("3/3", info.text.toString())

        reader.findViewById<View>(R.id.iv_chapter).performClick()
        shadowOf(getMainLooper()).idle()
        // The chapter dialog is a fragment of the reader; the idle above commits the transaction
        // that shows it.
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ReaderChaptersDialog>().first()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_chapters)
        waitFor("dialog chapters") { list.childCount == 3 }
        // The row of the chapter now being read is the selected one.
        assertEquals(true, list.getChildAt(0).isSelected)
        list.getChildAt(1).performClick()
        shadowOf(getMainLooper()).idle()
        // Picking the second chapter restarts the reader at page 1 of that chapter's 2 pages,
        // updates the title and removes the dialog fragment.
        assertEquals("1/2", info.text.toString())
        assertEquals("星海远航 第2话", reader.findViewById<TextView>(R.id.tv_reader_title).text.toString())
        assertEquals(0, reader.supportFragmentManager.fragments.filterIsInstance<ReaderChaptersDialog>().size)
    }
}
