/*
 * Shows the user's saved favorites in a two-column grid, merging anime flagged in one preferences
 * file with comics stored as a JSON list in another. onViewCreated runs initView before initData,
 * so the preference files, empty-state view and adapter exist before updateUI touches them.
 * loadFavoriteAnimes clears one shared list, appends anime and then comic entries, and hands it to
 * updateUI, which fills the adapter and switches between the grid and the empty view. onResume
 * repeats the load, so the screen is rebuilt from preferences every time it returns to the
 * foreground.
 */
package com.weltevex.manqu.work

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltevex.manqu.MainActivity
import com.weltevex.manqu.R
import com.weltevex.manqu.base.EngineFragment
import com.weltevex.manqu.databinding.FragmentWorkBinding
import com.weltevex.manqu.homepage.AnimeDetailActivity
import com.weltevex.manqu.homepage.adapter.AnimeAdapter
import com.weltevex.manqu.homepage.bean.AnimeBean
import com.weltevex.manqu.homepage.decoration.GridSpacingItemDecoration
import com.weltevex.manqu.manhua.BookItemBean
import com.weltevex.manqu.manhua.ComicDetailActivity
import com.weltevex.manqu.utils.DensityUtil

class WorkFragment : EngineFragment<FragmentWorkBinding>(R.layout.fragment_work) {

    private lateinit var animeAdapter: AnimeAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var comicSharedPreferences: SharedPreferences
    /**
     * Shared by both loaders and handed to the adapter; it is cleared before each load so repeated
     * loads never duplicate entries.
     */
    private val favoriteAnimeList = mutableListOf<AnimeBean>()
    private lateinit var emptyView: View
    private lateinit var btnGoRecommend: TextView
    private val gson = Gson()
    
    companion object {
        private const val PREF_NAME = "anime_favorites"
        private const val FAVORITE_KEY_PREFIX = "favorite_anime_"
        private const val COMIC_PREF_NAME = "fav_books"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun initView() {
        sharedPreferences = requireContext().getSharedPreferences(
            PREF_NAME,
            Context.MODE_PRIVATE
        )
        
        comicSharedPreferences = requireContext().getSharedPreferences(
            COMIC_PREF_NAME,
            Context.MODE_PRIVATE
        )

        initEmptyView()
        val spacing = DensityUtil.dip2px(requireContext(), 8f)
        
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCollection.layoutManager = layoutManager

        binding.rvCollection.addItemDecoration(
            GridSpacingItemDecoration(2, spacing, true)
        )

        animeAdapter = AnimeAdapter()
        binding.rvCollection.adapter = animeAdapter

        // Comic entries carry isComic and are turned back into a BookItemBean for the comic detail
        // screen, while all other entries open the anime detail screen.
        animeAdapter.onItemClickListener = { pos, item ->
            if (item.isComic) {
                ComicDetailActivity.start(requireContext(), item.toBookItemBean())
            } else {
                AnimeDetailActivity.start(requireContext(), item)
            }
        }
    }

    /**
     * Reuses an empty-state view already present beside the recycler; only when none exists does
     * it inflate one, set its message and button, and add it hidden so it fills the parent.
     */
    private fun initEmptyView() {
        val parent = binding.rvCollection.parent as ViewGroup
        var found = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.id == R.id.layout_empty) {
                emptyView = child
                found = true
                break
            }
        }

        if (!found) {
            // Inflated without a root, so the view has no layout params until the MATCH_PARENT
            // params below are set.
            emptyView = layoutInflater.inflate(R.layout.layout_empty, null)
            emptyView.id = R.id.layout_empty
            emptyView.findViewById<android.widget.TextView>(R.id.msg).text = "暂无收藏内容"
            btnGoRecommend = emptyView.findViewById(R.id.btn_go_recommend)
            btnGoRecommend.setOnClickListener {
                navigateToHomePage()
            }
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            emptyView.layoutParams = lp
            parent.addView(emptyView)
            emptyView.visibility = View.GONE
        }
    }

    private fun navigateToHomePage() {
        val activity = this.activity
        // Navigation happens only when the host is MainActivity; with any other host the button
        // does nothing.
        if (activity is com.weltevex.manqu.MainActivity) {
            activity.navigateToHome()
        }
    }

    override fun initData() {
        loadFavoriteAnimes()
    }

    /**
     * Anime favorites are appended before comics, so in the grid all anime appear ahead of all
     * comics.
     */
    private fun loadFavoriteAnimes() {
        favoriteAnimeList.clear()
        
        // 加载动画收藏
        loadAnimeFavorites()
        
        // 加载漫画收藏
        loadComicFavorites()
        
        updateUI()
    }
    
    /**
     * 加载动画收藏
     */
    private fun loadAnimeFavorites() {
        val allEntries = sharedPreferences.all
        for ((key, value) in allEntries) {
            // Only prefixed keys holding Boolean true count: "favorite_anime_42" = true yields id
            // 42, while a false value or a non-numeric suffix such as "favorite_anime_x" is
            // skipped.
            if (key.startsWith(FAVORITE_KEY_PREFIX) && value is Boolean && value) {
                val animeId = key.substring(FAVORITE_KEY_PREFIX.length).toIntOrNull()
                if (animeId != null) {
                    // A favorite whose details were never cached returns null and is left out of
                    // the list without notice.
                    val anime = getAnimeFromCache(animeId)
                    if (anime != null) {
                        favoriteAnimeList.add(anime)
                    }
                }
            }
        }
    }
    
    /**
     * 加载漫画收藏
     */
    private fun loadComicFavorites() {
        // Any exception while reading or converting is caught and printed; comics not yet added
        // are skipped, and entries already in the list stay.
        try {
            val json = comicSharedPreferences.getString("fav_list", null)
            if (json != null) {
                val type = object : TypeToken<List<BookItemBean>>() {}.type
                val comicList: List<BookItemBean> = gson.fromJson(json, type)
                
                // 将漫画转换为动漫格式并添加到列表
                comicList.forEach { comic ->
                    val animeBean = convertComicToAnime(comic)
                    favoriteAnimeList.add(animeBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAnimeFromCache(animeId: Int): AnimeBean? {
        // Each anime's details live in their own preferences file named by id, such as
        // anime_detail_42; a stored "title" marks it as cached.
        val animePrefs = requireContext().getSharedPreferences("anime_detail_$animeId", Context.MODE_PRIVATE)
        if (!animePrefs.contains("title")) {
            return null
        }

        // Missing fields fall back to empty strings, 0 for status and 0f for rating.
        val title = animePrefs.getString("title", "") ?: ""
        val imageUrl = animePrefs.getString("imageUrl", "") ?: ""
        val status = animePrefs.getInt("status", 0)
        val description = animePrefs.getString("description", "") ?: ""
        val year = animePrefs.getString("year", "") ?: ""
        val episodes = animePrefs.getString("episodes", "") ?: ""
        val rating = animePrefs.getFloat("rating", 0f)

        return AnimeBean(
            id = animeId,
            title = title,
            imageUrl = imageUrl,
            status = status,
            description = description,
            year = year,
            episodes = episodes,
            rating = rating
        )
    }

    private fun updateUI() {
        val count = favoriteAnimeList.size
        // The count covers anime and comics together, as both sit in the same list.
        binding.tvCollectionCount.text = "$count 个收藏"

        animeAdapter.setData(favoriteAnimeList)

        // Exactly one of the grid and the empty view is visible: the empty view only when no
        // favorite was loaded.
        if (favoriteAnimeList.isEmpty()) {
            binding.rvCollection.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            binding.rvCollection.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }
    
    /**
     * 将漫画转换为动漫格式
     */
    private fun convertComicToAnime(comic: BookItemBean): AnimeBean {
        // The id comes from comic.id.hashCode(). The title uses name, or title when name is empty.
        // Status is 1 only for "完结", else 0. Rating is fixed at 4.8, and the source comic is kept
        // for the detail screen.
        return AnimeBean(
            id = comic.id.hashCode(),
            title = comic.name.ifEmpty { comic.title },
            imageUrl = comic.coverUrl,
            status = if (comic.status == "完结") 1 else 0,
            description = comic.description,
            year = "",
            episodes = "",
            rating = 4.8f,
            isComic = true,
            originalComic = comic
        )
    }

    /**
     * Reloading here rebuilds the list from preferences, so favorites added or removed elsewhere
     * appear once this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        loadFavoriteAnimes()
    }
}
