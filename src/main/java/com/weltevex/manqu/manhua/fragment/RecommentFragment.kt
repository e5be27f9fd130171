/*
 * Shows a recommendation screen: a ViewPager2 banner carousel with up to three page dots above a
 * three-column grid of books, where tapping a book in either opens ComicDetailActivity. Both lists
 * are bound to their adapters in initView. Each list is then handed to loadBannerBooks or
 * loadRecommendBooks on the IO dispatcher. refreshBanners calls back into the indicator,
 * auto-scroll, thumbnail and detail methods here. Cover URLs are built locally from NetConfig.host
 * and the series id rather than fetched. Auto-scroll runs in a coroutine outside any lifecycle
 * scope, so it must be cancelled when the view is destroyed.
 */
package com.weltevex.manqu.manhua.fragment

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.NetConfig
import com.weltevex.manqu.R
import com.weltevex.manqu.base.EngineFragment
import com.weltevex.manqu.databinding.FragmentRecommentBinding
import com.weltevex.manqu.manhua.BannerViewPagerAdapter
import com.weltevex.manqu.manhua.BookItemBean
import com.weltevex.manqu.manhua.ComicDetailActivity
import com.weltevex.manqu.manhua.RecommendBookAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommentFragment :
    EngineFragment<FragmentRecommentBinding>(
        R.layout.fragment_recomment
    ){

    /**
     * Read by refreshBanners, the page callback and the thumbnail lookup; its size also decides
     * how many indicator dots are visible.
     */
    val bannerBooks = mutableListOf<BookItemBean>()
    val recommendBooks = mutableListOf<BookItemBean>()
    /**
     * Assigned in initBanner; refreshBanners and getSeriesThumbnail use it, so they must not run
     * before initView.
     */
    lateinit var bannerAdapter: BannerViewPagerAdapter
    lateinit var recommendAdapter: RecommendBookAdapter
    /**
     * Handle to the running auto-scroll loop, kept so a restart or onDestroyView can cancel it.
     */
    private var bannerJob: Job? = null
    private var currentBannerIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /**
     * initBanner runs first, so the banner adapter is assigned before the banner data request
     * starts; the grid is wired afterwards.
     */
    override fun initView() {
        initBanner()
        recommendAdapter = RecommendBookAdapter(recommendBooks) { book ->
            ComicDetailActivity.start(requireContext(), book)
        }
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = recommendAdapter
            // 网格条目之间的间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 8 dp converted to pixels and split as half on every side, so neighbouring
                    // cells end up a full 8 dp apart; at density 2.0 this is 16 px, giving 8 px
                    // per side.
                    val spacing = (8 * context.resources.displayMetrics.density).toInt()
                    outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
                }
            })
        }
    }

    override fun initData() {
        getRecommendData()
    }

    private fun initBanner(){
        // 初始化轮播图
        bannerAdapter = BannerViewPagerAdapter(bannerBooks) { book ->
            Log.d("HomePageFragment", "点击了轮播图: ${book.name}")
            ComicDetailActivity.start(requireContext(), book)
        }
        binding.vpBanner.adapter = bannerAdapter

        // 设置ViewPager2的页面变化监听
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (bannerBooks.isNotEmpty()) {
                    // The modulo folds any page position onto a book index; for example, position
                    // 7 with 3 books selects index 1. The empty check keeps this from dividing by
                    // zero.
                    currentBannerIndex = position % bannerBooks.size
                    updateIndicator(currentBannerIndex)
                }
            }
        })

        getBannerData()
    }
    private fun getBannerData(){
        // Started in a standalone scope on Main, then switched to IO for the load; the job is not
        // tied to the fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadBannerBooks(this@RecommentFragment)
            }
        }
    }

    fun getSeriesThumbnail(seriesId: String) {
        // 直接设置URL，不调用API
        val coverUrl = "${NetConfig.host}/api/v1/series/$seriesId/thumbnail"
        Log.d("HomePageFragment", "设置封面URL: $coverUrl for seriesId: $seriesId")

        // 更新对应的BookItemBean的coverUrl
        bannerBooks.forEach { book ->
            if (book.id == seriesId) {
                book.coverUrl = coverUrl
                Log.d("HomePageFragment", "已更新书籍 ${book.name} 的封面URL: $coverUrl")
                // 通知适配器数据已更新
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }

    fun getSeriesDetail(seriesId: String) {
        // Unlike the list loads, there is no IO switch here; loadSeriesDetail is called from a
        // Main-dispatched coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            loadSeriesDetail(seriesId, this@RecommentFragment)
        }
    }

    /**
     * Only three dots exist, so dots past the book count are hidden and books past the third have
     * no dot. With 2 books and index 1, the first dot is dimmed, the second is full and the third
     * is gone.
     */
    fun updateIndicator(index: Int) {
        val indicators = listOf(binding.indicator1, binding.indicator2, binding.indicator3)

        indicators.forEachIndexed { i, indicator ->
            if (i < bannerBooks.size) {
                indicator.visibility = View.VISIBLE
                if (i == index) {
                    // 当前页面的指示器
                    indicator.setBackgroundResource(R.drawable.circle_7d_r7)
                    indicator.alpha = 1.0f
                } else {
                    // 其他页面的指示器
                    indicator.setBackgroundResource(R.drawable.circle_white_r7)
                    indicator.alpha = 0.5f
                }
            } else {
                indicator.visibility = View.GONE
            }
        }
    }

    fun startBannerAutoScroll() {
        // Cancelling first keeps a single loop alive when refreshBanners calls this again.
        bannerJob?.cancel()
        bannerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000) // 3秒切换一次
                if (bannerBooks.isNotEmpty()) {
                    // Each tick moves one page forward from the current item, and onPageSelected
                    // then maps that position back to a book index.
                    val nextItem = binding.vpBanner.currentItem + 1
                    binding.vpBanner.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    private fun stopBannerAutoScroll() {
        bannerJob?.cancel()
        bannerJob = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loop's scope outlives the view, so without this it would keep running after the view
        // is gone.
        stopBannerAutoScroll()
    }
    private fun getRecommendData(){
        // Follows the same pattern as getBannerData: the fragment is passed to loadRecommendBooks
        // on the IO dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadRecommendBooks(this@RecommentFragment)
            }
        }
    }
    /**
     * Does the same as getSeriesThumbnail for the grid: it sets the locally built URL on each
     * matching recommended book and notifies recommendAdapter per match.
     */
    fun getRecommendSeriesThumbnail(seriesId: String) {
        // 直接设置URL，不调用API
        val coverUrl = "${NetConfig.host}/api/v1/series/$seriesId/thumbnail"
        Log.d("HomePageFragment", "设置推荐封面URL: $coverUrl for seriesId: $seriesId")

        // 更新推荐列表中对应的BookItemBean的coverUrl
        recommendBooks.forEach { book ->
            if (book.id == seriesId) {
                book.coverUrl = coverUrl
                Log.d("HomePageFragment", "已更新推荐书籍 ${book.name} 的封面URL: $coverUrl")
                // 通知推荐适配器数据已更新
                recommendAdapter.notifyDataSetChanged()
            }
        }
    }

    fun getRecommendSeriesDetail(seriesId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            loadRecommendSeriesDetail(seriesId, this@RecommentFragment)
        }
    }


}
