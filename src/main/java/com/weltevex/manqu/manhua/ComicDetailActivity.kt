/*
 * Shows one comic passed in as JSON by start, loads its chapter list from the server into a
 * 4-column grid, and toggles the comic in a favourites list kept in SharedPreferences. Chapter
 * taps and the start button both go through openReader with the full chapter list. Favourites are
 * read fresh from preferences for every toggle and every button refresh, so the stored JSON is the
 * only state that counts.
 */
package com.weltevex.manqu.manhua

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Net
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltevex.manqu.R
import com.weltevex.manqu.utils.ImageLoadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 漫画详情：封面、简介、状态、章节列表和收藏（"fav_books" 中 "fav_list" 的 JSON 列表）
 */
class ComicDetailActivity : AppCompatActivity() {

    private val gson = Gson()
    private lateinit var book: BookItemBean
    /**
     * Shared by the adapter and the start button; it stays empty until loadChapters succeeds.
     */
    private val chapters = mutableListOf<BookBean>()
    private lateinit var favPreferences: SharedPreferences
    private lateinit var btnFav: TextView
    private lateinit var chapterAdapter: ChapterAdapter

    companion object {
        private const val EXTRA_BOOK = "extra_book"
        private const val FAV_PREF_NAME = "fav_books"
        private const val FAV_KEY = "fav_list"

        /**
         * The book travels as a JSON string in the intent, so onCreate can only rebuild it if the
         * activity was opened through this method.
         */
        fun start(context: Context, book: BookItemBean) {
            val intent = Intent(context, ComicDetailActivity::class.java)
            intent.putExtra(EXTRA_BOOK, Gson().toJson(book))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comic_detail)
        // Rebuilds the BookItemBean from the JSON that start put into the extra.
        book = gson.fromJson(intent.getStringExtra(EXTRA_BOOK), BookItemBean::class.java)
        favPreferences = getSharedPreferences(FAV_PREF_NAME, Context.MODE_PRIVATE)

        ImageLoadUtil.showImgWithDefault(findViewById<ImageView>(R.id.iv_cover), book.coverUrl)
        findViewById<TextView>(R.id.tv_name).text = book.name.ifEmpty { book.title }
        findViewById<TextView>(R.id.tv_status).text = book.status
        findViewById<TextView>(R.id.tv_description).text = book.description

        btnFav = findViewById(R.id.btn_fav)
        // Sets the label and selected state before any click, based on what is already stored.
        updateFavButton()
        btnFav.setOnClickListener { toggleFavorite() }
        // 开始阅读从第一话开始；章节未加载时不做处理
        findViewById<View>(R.id.btn_start_read).setOnClickListener {
            chapters.firstOrNull()?.let { openReader(it) }
        }

        chapterAdapter = ChapterAdapter()
        findViewById<RecyclerView>(R.id.rv_chapter_list).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = chapterAdapter
        }
        loadChapters()
    }

    private fun loadChapters() {
        // The request runs on the IO dispatcher while parsing and list updates run on the main
        // thread, where the adapter can be notified. Any failure is logged with the series id and
        // leaves chapters unchanged, so the start button does nothing.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    // Interpolates book.id into the series path; an empty id yields
                    // "/api/v1/series//books".
                    Net.get("/api/v1/series/${book.id}/books").execute<String>()
                }
                // A TypeToken keeps the generic List<BookBean> type that Gson needs at run time.
                val list: List<BookBean> = gson.fromJson(json, object : TypeToken<List<BookBean>>() {}.type)
                // Clearing before adding replaces the list rather than appending on repeat loads.
                chapters.clear()
                chapters.addAll(list)
                chapterAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e("ComicDetailActivity", "加载章节失败: ${book.id}", e)
            }
        }
    }

    private fun openReader(chapter: BookBean) {
        ReaderActivity.start(this, book, chapters, chapter)
    }

    private fun loadFavorites(): MutableList<BookItemBean> {
        // With no stored value this returns an empty mutable list, so the callers never handle
        // null.
        val json = favPreferences.getString(FAV_KEY, null) ?: return mutableListOf()
        return gson.fromJson(json, object : TypeToken<MutableList<BookItemBean>>() {}.type)
    }

    private fun toggleFavorite() {
        val favorites = loadFavorites()
        // 已收藏则按 id 移除，否则加入
        if (!favorites.removeAll { it.id == book.id }) {
            favorites.add(book)
        }
        // Stores the whole list again as JSON; apply updates the in-memory preferences at once, so
        // the updateFavButton call below already sees the change.
        favPreferences.edit().putString(FAV_KEY, gson.toJson(favorites)).apply()
        updateFavButton()
    }

    private fun updateFavButton() {
        // Matches by id only, so a stored copy with older fields still counts as favourited.
        val isFav = loadFavorites().any { it.id == book.id }
        // isSelected lets a state-list background show the favourited look.
        btnFav.isSelected = isFav
        btnFav.text = if (isFav) "已收藏" else "收藏"
    }

    /**
     * An inner class so it reads the activity's chapters list directly; any change to that list
     * must be followed by a notify call.
     */
    private inner class ChapterAdapter : RecyclerView.Adapter<ChapterAdapter.VH>() {

        inner class VH(v: View) : RecyclerView.ViewHolder(v) {
            val number: TextView = v.findViewById(R.id.tv_chapter_number)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chapter, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val chapter = chapters[position]
            holder.number.text = chapter.number
            // Passes the tapped chapter on to openReader, which forwards the full chapter list to
            // ReaderActivity.
            holder.itemView.setOnClickListener { openReader(chapter) }
        }

        override fun getItemCount(): Int = chapters.size
    }
}
