/*
 * Pushes banner data to the fragment's UI: it redraws the carousel, resets the dots, starts
 * auto-scroll, then sets each cover URL and requests details, all skipped when the list is empty.
 */
package com.weltevex.manqu.manhua.fragment

internal fun refreshBanners(fragment: RecommentFragment) {
    if (fragment.bannerBooks.isNotEmpty()) {
        fragment.bannerAdapter.notifyDataSetChanged()
        fragment.updateIndicator(0)
        fragment.startBannerAutoScroll()

        // 设置所有轮播图的封面
        fragment.bannerBooks.forEach {
            fragment.getSeriesThumbnail(it.id)
        }
        // 获取所有轮播图的详细信息
        fragment.bannerBooks.forEach {
            fragment.getSeriesDetail(it.id)
        }
    }
}
