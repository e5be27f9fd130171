/*
 * Shows a three-column grid of the series in the genre passed to the constructor; MaoXianFragment,
 * XiaoYuanFragment and YanQingFragment only supply that string. onViewCreated builds the adapter
 * over books and starts the load. loadGenreBooks fetches the genre's ids, then each series detail
 * in turn on IO, gives each a thumbnail cover URL and swaps the whole list in on Main. Tapping a
 * cell opens ComicDetailActivity.
 */
package com.weltevex.manqu.manhua.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.NetConfig
import com.weltevex.manqu.R
import com.weltevex.manqu.manhua.BookItemBean
import com.weltevex.manqu.manhua.ComicDetailActivity
import com.weltevex.manqu.manhua.RecommendBookAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder

/**
 * 分类页（冒险、校园、言情）共用：该分类的漫画网格，点击进入详情
 */
open class GenreFragment(private val genre: String) : Fragment(R.layout.fragment_tab_content) {

    private val books = mutableListOf<BookItemBean>()
    private lateinit var bookAdapter: RecommendBookAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookAdapter = RecommendBookAdapter(books) { book ->
            ComicDetailActivity.start(requireContext(), book)
        }
        view.findViewById<RecyclerView>(R.id.rv_tab_content).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = bookAdapter
        }
        loadGenreBooks()
    }

    private fun loadGenreBooks() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    // The genre text is URL-encoded as UTF-8 because it goes into the path.
                    // Details are fetched one request per id in sequence, and any single failure
                    // aborts the whole list.
                    fetchSeriesIds("/api/v1/series/genre/${URLEncoder.encode(genre, "UTF-8")}").map {
                        fetchSeriesDetail(it).apply {
                            coverUrl = "${NetConfig.host}/api/v1/series/$id/thumbnail"
                        }
                    }
                }
                // The grid changes only after every detail has loaded.
                books.clear()
                books.addAll(list)
                bookAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e("GenreFragment", "加载分类失败: $genre", e)
            }
        }
    }
}
