/*
 * Robolectric tests for list and pager adapters, run with native graphics so real PNGs decode and
 * their pixels can be read. Image cases write small solid-colour PNGs into filesDir and poll the
 * main looper, with a time limit, until Glide delivers them. Glide is torn down after each test so
 * loads don't carry over between tests.
 */
package com.weltevex.manqu

import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.*
import com.bumptech.glide.Glide
import com.weltevex.manqu.base.FragmentAdapter
import com.weltevex.manqu.base.FragmentPagerAdapter
import com.weltevex.manqu.homepage.adapter.CategoryAdapter
import com.weltevex.manqu.homepage.bean.CategoryBean
import com.weltevex.manqu.mine.bean.BannerBean
import com.weltevex.manqu.utils.banner.BannerAdapter
import com.weltevex.manqu.widget.MaxHeightRecyclerView
import java.io.File
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdaptersTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Glide.tearDown()

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Exact width but only an upper bound on height, so content-sized views report the height they
     * really want.
     */
    private fun layOut(view: View, w: Int, h: Int) {
        view.measure(exactly(w), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, w, view.measuredHeight)
    }

    @Test
    fun bannerAdapter_endless_positionWrapsOntoList() {
        // Three 8x8 PNGs in red, green and blue; each banner's colour marks its index.
        val banners = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c ->
            val f = File(context.filesDir, "banner$i.png")
            f.outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            BannerBean(f.absolutePath)
        }
        val clicked = mutableListOf<Int>()
        val adapter = BannerAdapter(banners, object : BannerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) { clicked += position }
        })
        // The count is Int.MAX_VALUE so the banner can scroll without end, and positions wrap back
        // onto the three items.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        holder.imageView.measure(exactly(40), exactly(40)) // as inside the banner's ViewPager2
        holder.imageView.layout(0, 0, 40, 40)
        // Position 7 wraps to index 1 (7 mod 3), so green is expected.
        adapter.onBindViewHolder(holder, 7)
        val end = System.currentTimeMillis() + 5000
        // Loading is asynchronous; this idles until the centre pixel is green, failing after five
        // seconds.
        while ((holder.imageView.drawable as? BitmapDrawable)?.bitmap?.getPixel(20, 20) != Color.GREEN) {
            check(System.currentTimeMillis() < end) { "banner 7 did not show item 1" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        holder.itemView.performClick()
        // The click reports the wrapped index 1, not adapter position 7.
        assertEquals(listOf(1), clicked)

        // with no banners loaded yet the banner shows nothing instead of binding (no division by zero)
        val empty = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = BannerAdapter(emptyList(), object : BannerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {}
            })
        }
        layOut(empty, 300, 100)
        // No child views means nothing was bound.
        assertEquals(0, empty.childCount)
    }

    /**
     * Every row is 50px high, so n rows want n × 50 px.
     */
    private class Rows(val n: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
            RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = n
    }

    @Test
    fun maxHeightRecyclerView_capsHeight() {
        // One view gets maxHeight 100px through attributes, the other none.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build()
        val capped = MaxHeightRecyclerView(context, attrs)
        val plain = MaxHeightRecyclerView(context)
        for (rv in listOf(capped, plain)) {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = Rows(20)
            // The 2000px bound exceeds what 20 rows need, so only maxHeight can cut the height.
            layOut(rv, 300, 2000)
        }
        assertEquals(100, capped.measuredHeight)
        // 20 rows × 50px = 1000 for the uncapped view; the capped one stops at 100.
        assertEquals(1000, plain.measuredHeight)
    }

    @Test
    fun pagerAdapters_countTitlesFragments() {
        // FragmentPagerAdapter and FragmentAdapter are used as extensions on both an activity and
        // a fragment. The assertSame checks require them to return the given fragment instances by
        // index, not new ones.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = listOf(Fragment(), Fragment())
        val titled = activity.FragmentPagerAdapter(pages, listOf("推荐", "排行"))
        assertEquals(2, titled.count)
        assertEquals("排行", titled.getPageTitle(1))
        assertSame(pages[0], titled.getItem(0))
        // Without a titles list, getPageTitle gives null.
        assertNull(activity.FragmentPagerAdapter(pages).getPageTitle(0))

        val host = Fragment()
        // commitNow attaches the host synchronously, so it is in the started activity before
        // adapters are built from it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        assertEquals(1, host.FragmentPagerAdapter(pages.take(1)).count)

        val state = activity.FragmentAdapter(pages)
        assertEquals(2, state.itemCount)
        assertSame(pages[1], state.createFragment(1))
        assertSame(pages[0], host.FragmentAdapter(pages).createFragment(0))
    }

    @Test
    fun categoryAdapter_bindsNameCountColourIcon_andReportsClicks() {
        val adapter = CategoryAdapter()
        // The second colour string can't be parsed; the row must fall back to #8B5CF6.
        val items = listOf(
            CategoryBean(5, "热血", count = 12, backgroundColor = "#FF0000"),
            CategoryBean(7, "治愈", count = 3, backgroundColor = "not-a-colour"),
        )
        var clicked: Pair<Int, CategoryBean>? = null
        adapter.onItemClickListener = { i, bean -> clicked = i to bean }
        adapter.setData(items)
        val rv = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        layOut(rv, 1080, 2000)

        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        fun colour(i: Int) = (row(i).findViewById<View>(R.id.category_container).background as ColorDrawable).color
        fun icon(i: Int) = row(i).findViewById<ImageView>(R.id.iv_category_icon).drawable.constantState
        // Comparing constantState lets two drawables loaded from the same resource match.
        fun res(id: Int) = context.getDrawable(id)!!.constantState

        assertEquals("热血", text(0, R.id.tv_category_name))
        assertEquals("12部作品", text(0, R.id.tv_category_count))
        assertEquals(Color.RED, colour(0))
        assertEquals(Color.parseColor("#8B5CF6"), colour(1))
        // With no iconUrl, the first category must show ic_fire and the second ic_hymn.
        assertEquals(res(R.drawable.ic_fire), icon(0))
        assertEquals(res(R.drawable.ic_hymn), icon(1))
        assertNotEquals(res(R.drawable.ic_star), icon(0))

        row(1).performClick()
        assertEquals(1 to items[1], clicked)

        // a recycled row whose icon load is still pending shows the default icon of its new category
        val iconFile = File(context.filesDir, "icon.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The holder first binds a category with a file icon, which starts a load, then is rebound
        // at once to the first original item before that load finishes.
        val holder = adapter.onCreateViewHolder(rv, 0)
        adapter.setData(listOf(CategoryBean(8, "机战", iconUrl = iconFile.absolutePath)))
        adapter.onBindViewHolder(holder, 0)
        adapter.setData(items)
        adapter.onBindViewHolder(holder, 0)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.iv_category_icon)
        val end = System.currentTimeMillis() + 2000
        // Waits up to two seconds for a bitmap to land. The assert after it requires that the
        // stale load never replaced ic_fire.
        while (iconView.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(res(R.drawable.ic_fire), iconView.drawable.constantState)
    }
}
