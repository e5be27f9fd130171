/*
 * Feeds a RecyclerView from one mixed list in which String entries become banner images and
 * AnimeBean entries become anime cards. getItemViewType picks the type from each entry's runtime
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder checks both holder
 * and entry before binding and attaching a click handler. setData replaces the whole list with a
 * full refresh, while addData appends and notifies only the new range. Either can shuffle the
 * incoming batch, and because a copy is shuffled, the caller's list keeps its order.
 */
package com.weltevex.manqu.homepage.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltevex.manqu.R
import com.weltevex.manqu.homepage.bean.AnimeBean

import java.util.Collections

/**
 * 首页动漫列表适配器，支持轮播图和动漫网格布局
 */
class AnimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 数据列表
    private val dataList = mutableListOf<Any>()

    // 动漫项点击监听器
    var onItemClickListener: ((Int, AnimeBean) -> Unit)? = null

    // 轮播图点击监听器
    var onBannerClickListener: ((Int, String) -> Unit)? = null

    /**
     * 设置数据列表
     */
    fun setData(newData: List<Any>, isShuffle: Boolean = false) {
        // Clearing before adding replaces the list rather than merging into it, so an empty
        // newData leaves the adapter empty.
        dataList.clear()
        if (isShuffle) {
            // Only a mutable copy is shuffled, so the caller's list keeps its order.
            val shuffledData = newData.toMutableList().apply { Collections.shuffle(this) }
            dataList.addAll(shuffledData)
        } else {
            dataList.addAll(newData)
        }
        notifyDataSetChanged()
    }

    /**
     * 添加数据到列表末尾
     */
    fun addData(moreData: List<Any>, isShuffle: Boolean = false) {
        // The old size is the adapter position of the first appended item: with 10 existing items
        // and 4 new ones, positions 10 through 13 are reported as inserted.
        val startPosition = dataList.size
        if (isShuffle) {
            // Only the new batch is reordered, so rows already on screen keep their positions and
            // the range notification above stays correct.
            val shuffledData = moreData.toMutableList().apply { Collections.shuffle(this) }
            dataList.addAll(shuffledData)
        } else {
            dataList.addAll(moreData)
        }
        notifyItemRangeInserted(startPosition, moreData.size)
    }

    /**
     * 获取项的视图类型
     */
    override fun getItemViewType(position: Int): Int {
        // The view type follows the class of the entry, so banner and anime entries may sit
        // anywhere in the list.
        return when (dataList[position]) {
            is String -> TYPE_BANNER
            is AnimeBean -> TYPE_ANIME
            else -> TYPE_ANIME // 默认返回动漫类型
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
                BannerViewHolder(view)
            }
            TYPE_ANIME -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_anime, parent, false)
                AnimeViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_anime, parent, false)
                AnimeViewHolder(view)
            }
        }
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the holder type and the entry type are checked, so a holder is bound only to an
        // entry of its own kind.
        val item = dataList[position]
        when (holder) {
            is BannerViewHolder -> {
                if (item is String) {
                    holder.bind(item)
                    holder.itemView.setOnClickListener {
                        // The handler reports the bound position together with this banner's image
                        // URL.
                        onBannerClickListener?.invoke(position, item)
                    }
                }
            }
            is AnimeViewHolder -> {
                if (item is AnimeBean) {
                    holder.bind(item)
                    holder.itemView.setOnClickListener {
                        onItemClickListener?.invoke(position, item)
                    }
                }
            }
        }
    }

    /**
     * 获取数据项数量
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * 轮播图ViewHolder
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)

        /**
         * 绑定数据到视图
         */
        fun bind(imageUrl: String) {
            // Glide ties the load to the item view's context and crops the image to fill the
            // banner view.
            Glide.with(itemView.context)
                .load(imageUrl)
                .centerCrop()
                .into(ivBanner)
        }
    }

    /**
     * 动漫内容ViewHolder
     */
    inner class AnimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child views are looked up once per holder and reused on every rebind.
         */
        private val ivAnime: ImageView = itemView.findViewById(R.id.iv_anime)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvEpisodes: TextView = itemView.findViewById(R.id.tv_episodes)

        /**
         * 绑定数据到视图
         */
        @SuppressLint("SetTextI18n")
        fun bind(animeBean: AnimeBean) {
            // 设置标题
            tvTitle.text = animeBean.title

            // 设置集数信息
            val episodesText = when {
                // Example: episodes 12 with status 1 gives 全12集, and with any other status gives
                // 更新至12集. Empty episodes fall through to a plain status text.
                animeBean.episodes.isNotEmpty() -> {
                    if (animeBean.status == 1) {
                        // 动漫已完结，显示全集
                        "全${animeBean.episodes}集"
                    } else {
                        // 动漫更新中，显示当前集数
                        "更新至${animeBean.episodes}集"
                    }
                }

                animeBean.status == 1 -> "已完结"
                else -> "连载中"
            }
            tvEpisodes.text = episodesText

            // 设置状态标签
            if (animeBean.status != 1) {
                // Only status 1 counts as finished. Every other value, including 0 or an unknown
                // code, gets the ongoing label.
                tvStatus.text = "连载中"
                tvStatus.setBackgroundColor(Color.parseColor("#EF4444")) // 红色
            } else {
                // 已完结
                tvStatus.text = "已完结"
                tvStatus.setBackgroundColor(Color.parseColor("#22C55E")) // 绿色
            }

            // 使用Glide加载图片
            Glide.with(itemView.context)
                .load(animeBean.imageUrl)
                .centerCrop()
                .into(ivAnime)
        }
    }

    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on. Any other
     * viewType still inflates the anime layout.
     */
    companion object {
        // 动漫内容
        const val TYPE_ANIME = 1
        // 轮播图
        const val TYPE_BANNER = 0
    }
}
