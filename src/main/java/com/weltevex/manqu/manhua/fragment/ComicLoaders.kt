/*
 * Fetches series ids and details from the comic server for RecommentFragment. fetchSeriesIds and
 * fetchSeriesDetail block on Net requests, so loadBannerBooks and loadRecommendBooks must be
 * started off the main thread; they switch to Main only to fill the fragment's lists with id-only
 * placeholders. loadDetailInto later swaps each placeholder for its full detail at the same index.
 * Every loader logs its own exception, so a failed request leaves the lists as they were.
 */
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
    // Parsed as a JsonObject first so summary can be read apart from the rest; a missing summary
    // becomes an empty description.
    val json = JsonParser.parseString(Net.get("/api/v1/series/$seriesId").execute<String>()).asJsonObject
    return gson.fromJson(json, BookItemBean::class.java)
        .copy(description = json.get("summary")?.asString ?: "")
}

suspend fun loadBannerBooks(fragment: RecommentFragment) {
    try {
        val ids = fetchSeriesIds("/api/v1/series/banner")
        withContext(Dispatchers.Main) {
            fragment.bannerBooks.clear()
            // The list is replaced, not merged, so ids missing from a new response drop out.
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

suspend fun loadSeriesDetail(seriesId: String, fragment: RecommentFragment) =
    loadDetailInto(seriesId, fragment.bannerBooks) { fragment.bannerAdapter.notifyDataSetChanged() }

/**
 * Banner details redraw the whole banner list, while a recommend detail redraws only its own row.
 */
suspend fun loadRecommendSeriesDetail(seriesId: String, fragment: RecommentFragment) =
    loadDetailInto(seriesId, fragment.recommendBooks) { fragment.recommendAdapter.notifyItemChanged(it) }

/** 详情替换列表里的占位条目，保留已设置的封面 */
private suspend fun loadDetailInto(seriesId: String, books: MutableList<BookItemBean>, notify: (Int) -> Unit) {
    try {
        val detail = withContext(Dispatchers.IO) { fetchSeriesDetail(seriesId) }
        // If the id is no longer in the list, the fetched detail is dropped. With duplicate ids,
        // only the first match is updated.
        val index = books.indexOfFirst { it.id == seriesId }
        if (index >= 0) {
            // The existing entry's coverUrl overrides the detail's, so a cover set before the
            // detail arrived survives.
            books[index] = detail.copy(coverUrl = books[index].coverUrl)
            notify(index)
        }
    } catch (e: Exception) {
        Log.e(TAG, "加载系列详情失败: $seriesId", e)
    }
}
