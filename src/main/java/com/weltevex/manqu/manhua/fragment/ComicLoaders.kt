package com.weltevex.manqu.manhua.fragment

import android.util.Log
import com.drake.net.Net
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.weltevex.manqu.manhua.BookItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 漫画服务器请求：网络在 IO 线程，结果回到主线程写入 RecommentFragment
 */
private const val TAG = "ComicLoaders"
private val gson = Gson()

/** 读取一组系列 id（轮播、推荐、分类），需在 IO 线程调用 */
internal fun fetchSeriesIds(path: String): List<String> =
    gson.fromJson(Net.get(path).execute<String>(), SeriesIdListToken().type)

/** 读取系列详情，summary 映射为 description，需在 IO 线程调用 */
internal fun fetchSeriesDetail(seriesId: String): BookItemBean {
    val json = JsonParser.parseString(Net.get("/api/v1/series/$seriesId").execute<String>()).asJsonObject
    return gson.fromJson(json, BookItemBean::class.java)
        .copy(description = json.get("summary")?.asString ?: "")
}

suspend fun loadBannerBooks(fragment: RecommentFragment) {
    try {
        val ids = fetchSeriesIds("/api/v1/series/banner")
        withContext(Dispatchers.Main) {
            fragment.bannerBooks.clear()
            fragment.bannerBooks.addAll(ids.map { BookItemBean(id = it) })
            refreshBanners(fragment)
        }
    } catch (e: Exception) {
        Log.e(TAG, "加载轮播图失败", e)
    }
}

suspend fun loadRecommendBooks(fragment: RecommentFragment) {
    try {
        val ids = fetchSeriesIds("/api/v1/series/recommend")
        withContext(Dispatchers.Main) {
            fragment.recommendBooks.clear()
            fragment.recommendBooks.addAll(ids.map { BookItemBean(id = it) })
            fragment.recommendAdapter.notifyDataSetChanged()
            ids.forEach { fragment.getRecommendSeriesThumbnail(it) }
            ids.forEach { fragment.getRecommendSeriesDetail(it) }
        }
    } catch (e: Exception) {
        Log.e(TAG, "加载推荐失败", e)
    }
}

suspend fun loadSeriesDetail(seriesId: String, fragment: RecommentFragment) {
    try {
        val detail = withContext(Dispatchers.IO) { fetchSeriesDetail(seriesId) }
        // 详情替换占位条目，保留已设置的封面
        val index = fragment.bannerBooks.indexOfFirst { it.id == seriesId }
        if (index >= 0) {
            fragment.bannerBooks[index] = detail.copy(coverUrl = fragment.bannerBooks[index].coverUrl)
            fragment.bannerAdapter.notifyDataSetChanged()
        }
    } catch (e: Exception) {
        Log.e(TAG, "加载系列详情失败: $seriesId", e)
    }
}

suspend fun loadRecommendSeriesDetail(seriesId: String, fragment: RecommentFragment) {
    try {
        val detail = withContext(Dispatchers.IO) { fetchSeriesDetail(seriesId) }
        val index = fragment.recommendBooks.indexOfFirst { it.id == seriesId }
        if (index >= 0) {
            fragment.recommendBooks[index] = detail.copy(coverUrl = fragment.recommendBooks[index].coverUrl)
            fragment.recommendAdapter.notifyItemChanged(index)
        }
    } catch (e: Exception) {
        Log.e(TAG, "加载推荐详情失败: $seriesId", e)
    }
}
