/*
 * Shows the detail screen for one anime and lets the user mark it as a favorite. The anime's
 * fields arrive as Intent extras packed by start. onCreate reads them into fields and writes them
 * to a preferences file for that anime. It then calls initView, initData and loadAnimeDetail,
 * which fill the bound views from those fields. The favorite flag is kept in the "anime_favorites"
 * preferences under a key built from the anime id. The favorite button and a second icon both
 * mirror it, and toggleFavorite flips the button, the icon and the stored value together.
 */
package com.weltevex.manqu.homepage

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.drake.statusbar.getStatusBarHeight
import com.drake.statusbar.immersive
import com.drake.statusbar.statusBarColor
import com.drake.tooltip.toast
import com.weltevex.manqu.R
import com.weltevex.manqu.base.EngineActivity
import com.weltevex.manqu.databinding.ActivityAnimeDetailBinding
import com.weltevex.manqu.homepage.bean.AnimeBean
import com.weltevex.manqu.utils.AndroidSystemUtil

class AnimeDetailActivity : EngineActivity<ActivityAnimeDetailBinding>(R.layout.activity_anime_detail) {
    /**
     * Defaults to 0 when the extra is absent, so every such launch shares the favorite key
     * "favorite_anime_0" and the cache file "anime_detail_0".
     */
    private var animeId: Int = 0
    private var animeName: String = ""
    private var animeCover: String = ""
    private var animeStatus: Int = 0
    private var animeDescription: String = ""
    private var animeTags: ArrayList<String> = ArrayList()
    private var animeYear: String = ""
    private var animeEpisodes: String = ""
    private var animeRating: Float = 0f

    // 声明一个变量来缓存findViewById结果
    private lateinit var favoriteIconView: android.widget.ImageView

    // SharedPreferences相关
    private lateinit var sharedPreferences: SharedPreferences

    companion object {
        private const val EXTRA_ANIME_ID = "extra_anime_id"
        private const val EXTRA_ANIME_NAME = "extra_anime_name"
        private const val EXTRA_ANIME_COVER = "extra_anime_cover"
        private const val EXTRA_ANIME_STATUS = "extra_anime_status"
        private const val EXTRA_ANIME_DESCRIPTION = "extra_anime_description"
        private const val EXTRA_ANIME_TAGS = "extra_anime_tags"
        private const val EXTRA_ANIME_YEAR = "extra_anime_year"
        private const val EXTRA_ANIME_EPISODES = "extra_anime_episodes"
        private const val EXTRA_ANIME_RATING = "extra_anime_rating"

        // SharedPreferences键值常量
        private const val PREF_NAME = "anime_favorites"
        private const val FAVORITE_KEY_PREFIX = "favorite_anime_"

        /**
         * Packs each AnimeBean field under its own extra key, and onCreate reads them back with
         * matching getters, so a key or type changed here must change there too. Tags are copied
         * into an ArrayList because putStringArrayListExtra takes that type.
         */
        fun start(context: Context, animeBean: AnimeBean) {
            val intent = Intent(context, AnimeDetailActivity::class.java).apply {
                putExtra(EXTRA_ANIME_ID, animeBean.id)
                putExtra(EXTRA_ANIME_NAME, animeBean.title)
                putExtra(EXTRA_ANIME_COVER, animeBean.imageUrl)
                putExtra(EXTRA_ANIME_STATUS, animeBean.status)
                putExtra(EXTRA_ANIME_DESCRIPTION, animeBean.description)
                putStringArrayListExtra(EXTRA_ANIME_TAGS, ArrayList(animeBean.tags))
                putExtra(EXTRA_ANIME_YEAR, animeBean.year)
                putExtra(EXTRA_ANIME_EPISODES, animeBean.episodes)
                putExtra(EXTRA_ANIME_RATING, animeBean.rating)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarColor(Color.WHITE) // 设置状态栏背景颜色为白色
        immersive(darkMode = true) // 开启状态栏沉浸式，状态栏使用深色内容
        // Pads the root by the status bar height so content does not sit under the immersive
        // status bar.
        AndroidSystemUtil.setStatusBarPadding(getStatusBarHeight(), binding.root)
        
        // 初始化SharedPreferences
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE)
        
        // 获取传递过来的数据
        animeId = intent.getIntExtra(EXTRA_ANIME_ID, 0)
        // Missing string extras become empty strings, which loadAnimeDetail later replaces with
        // placeholder texts.
        animeName = intent.getStringExtra(EXTRA_ANIME_NAME) ?: ""
        animeCover = intent.getStringExtra(EXTRA_ANIME_COVER) ?: ""
        animeStatus = intent.getIntExtra(EXTRA_ANIME_STATUS, 0)
        animeDescription = intent.getStringExtra(EXTRA_ANIME_DESCRIPTION) ?: ""
        animeTags = intent.getStringArrayListExtra(EXTRA_ANIME_TAGS) ?: ArrayList()
        animeYear = intent.getStringExtra(EXTRA_ANIME_YEAR) ?: ""
        animeEpisodes = intent.getStringExtra(EXTRA_ANIME_EPISODES) ?: ""
        animeRating = intent.getFloatExtra(EXTRA_ANIME_RATING, 0f)

        // 缓存动漫详情数据，供后续使用
        cacheAnimeDetail()

        // Order matters: initView reads the fields and preferences set above, and loadAnimeDetail
        // then fills the remaining text views.
        initView()
        initData()
        loadAnimeDetail()

    }

    override fun initView() {
        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 标题
        binding.tvTitle.text = animeName
        binding.tvDetailTitle.text = animeName

        // 封面图
        Glide.with(this)
            .load(animeCover)
            .into(binding.ivCover)

        // 连载状态 (0-连载中，其他-已完结)
        val statusText = if (animeStatus == 0) "连载中" else "已完结"
        // Only status 0 counts as ongoing; any other value, including unexpected ones, shows as
        // completed.
        binding.tvStatus.text = statusText

        // 初始化收藏按钮状态
        favoriteIconView = binding.root.findViewById(R.id.img_favorite_icon)
        // Seeds both favorite views from the stored flag, so later toggles start from the
        // persisted state rather than the layout default.
        updateFavoriteButtonState()
        // 设置收藏按钮点击事件
        binding.ivFavorite.setOnClickListener {
            toggleFavorite()
        }

        // 设置标签
        setTags()
        
        // 打印动漫详情传递的参数
        println("动漫详情页参数: ID=$animeId, 名称=$animeName, 封面=$animeCover, 状态=$animeStatus")
        println("动漫详情页参数(扩展): 描述=${animeDescription.take(20)}..., 标签=$animeTags, 年份=$animeYear, 集数=$animeEpisodes, 评分=$animeRating")
    }

    override fun initData() {
    }
    
    /**
     * 设置标签
     */
    private fun setTags() {
        // With no tags nothing is touched, so the three tag views keep whatever visibility the
        // layout gives them. At most three tags are shown: for example, two tags fill tvTag1 and
        // tvTag2 and hide tvTag3, and a fourth tag is ignored.
        if (animeTags.isNotEmpty()) {
            // 设置标签文本
            if (animeTags.size > 0) {
                binding.tvTag1.text = animeTags[0]
                binding.tvTag1.visibility = View.VISIBLE
            } else {
                binding.tvTag1.visibility = View.GONE
            }
            
            if (animeTags.size > 1) {
                binding.tvTag2.text = animeTags[1]
                binding.tvTag2.visibility = View.VISIBLE
            } else {
                binding.tvTag2.visibility = View.GONE
            }
            
            if (animeTags.size > 2) {
                binding.tvTag3.text = animeTags[2]
                binding.tvTag3.visibility = View.VISIBLE
            } else {
                binding.tvTag3.visibility = View.GONE
            }
        }
    }
    
    /**
     * 加载动漫详情
     */
    private fun loadAnimeDetail() {
        // 设置详情数据
        binding.tvDescription.text = if (animeDescription.isNotEmpty()) animeDescription else "暂无描述"
        binding.tvYear.text = if (animeYear.isNotEmpty()) animeYear else "未知"
        binding.tvEpisodes.text = if (animeEpisodes.isNotEmpty()) animeEpisodes else "未知"
        // Any rating not above 0 shows the no-rating text; a rating of 8.5 shows as "8.5".
        binding.tvScore.text = if (animeRating > 0) animeRating.toString() else "暂无评分"
    }
    
    /**
     * 更新收藏按钮状态
     */
    private fun updateFavoriteButtonState() {
        val isFavorited = isAnimeFavorite(animeId)
        binding.ivFavorite.isSelected = isFavorited
        favoriteIconView.isSelected = isFavorited // 同时更新收藏图标
    }
    
    /**
     * 检查动漫是否已收藏
     */
    private fun isAnimeFavorite(animeId: Int): Boolean {
        // The key is the prefix plus the id, e.g. id 42 reads "favorite_anime_42"; an id that was
        // never saved reads false.
        return sharedPreferences.getBoolean(FAVORITE_KEY_PREFIX + animeId, false)
    }
    
    /**
     * 保存动漫收藏状态
     */
    private fun saveAnimeFavoriteState(animeId: Int, isFavorite: Boolean) {
        // apply queues the write and returns at once, so the click handler does not wait for disk.
        sharedPreferences.edit()
            .putBoolean(FAVORITE_KEY_PREFIX + animeId, isFavorite)
            .apply()
    }
    
    /**
     * 切换收藏状态
     */
    private fun toggleFavorite() {
        // The new state comes from the button's current selection rather than from rereading
        // preferences. It matches storage because updateFavoriteButtonState seeded the button from
        // the stored flag.
        val newState = !binding.ivFavorite.isSelected
        binding.ivFavorite.isSelected = newState
        favoriteIconView.isSelected = newState // 同时更新收藏图标
        saveAnimeFavoriteState(animeId, newState)
        if (newState) {
            toast("已添加到收藏")
        } else {
            toast("已取消收藏")
        }
    }
    
    /**
     * 缓存动漫详情数据，供后续使用
     */
    private fun cacheAnimeDetail() {
        // Each anime gets its own preferences file, e.g. id 42 writes "anime_detail_42". Tags are
        // not stored here, and the values are overwritten every time the screen opens.
        val sharedPref = getSharedPreferences("anime_detail_$animeId", MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("title", animeName)
            putString("imageUrl", animeCover)
            putInt("status", animeStatus)
            putString("description", animeDescription)
            putString("year", animeYear)
            putString("episodes", animeEpisodes)
            putFloat("rating", animeRating)
            apply()
        }
    }
}
