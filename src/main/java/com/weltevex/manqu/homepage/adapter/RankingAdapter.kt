/*
 * Feeds a RecyclerView with one filter header followed by a ranked list of RankingAnimeBean rows.
 * The header always takes adapter position 0, so getItemViewType, getItemCount and
 * onBindViewHolder all shift by one between adapter positions and dataList indices. setData
 * replaces the whole list and rebinds everything. Taps leave through two nullable callbacks:
 * onItemClickListener gets the zero-based data index and the bean, and onFilterClickListener gets
 * a fixed key string; the adapter itself never filters dataList.
 */
package com.weltevex.manqu.homepage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltevex.manqu.R
import com.weltevex.manqu.homepage.bean.RankingAnimeBean

/**
 * 番剧排行榜Adapter - 支持头部筛选和排行榜列表
 */
class RankingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder inflates the header layout only for TYPE_HEADER; any other view type gets
     * the ranking row layout.
     */
    companion object {
        // 视图类型
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Rows in rank order: index i is shown at adapter position i + 1 and labelled as rank i + 1.
     */
    private val dataList = mutableListOf<RankingAnimeBean>()

    // 点击回调
    var onItemClickListener: ((position: Int, item: RankingAnimeBean) -> Unit)? = null
    /**
     * Receives one of "all", "hot", "new", "finished" or "ongoing" when a header button is tapped;
     * if it is null, taps only restyle the buttons.
     */
    var onFilterClickListener: ((filterType: String) -> Unit)? = null

    /**
     * The header is rebound too, which re-registers its listeners but leaves its button styles as
     * they were.
     */
    fun setData(newData: List<RankingAnimeBean>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * 获取视图类型
     */
    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so an empty dataList still shows the header alone.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ranking_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ranking, parent, false)
            RankingViewHolder(view)
        }
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is RankingViewHolder -> {
                // Example: adapter position 3 maps to dataList[2], which bind labels as rank 3.
                val dataPosition = position - 1  // 调整位置（因为头部占用了第0个位置）
                val item = dataList[dataPosition]
                holder.bind(item, dataPosition)

                // The lambda captures dataPosition and item from this bind; setData rebinds every
                // row, so the captured values stay in step with dataList after a reload.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(dataPosition, item)
                }
            }
        }
    }

    /**
     * The extra 1 is the header, and it keeps position - 1 in onBindViewHolder inside dataList's
     * range.
     */
    override fun getItemCount(): Int = dataList.size + 1  // 原数据 + 头部

    /**
     * 头部ViewHolder - 筛选控件
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val filterAll: TextView = itemView.findViewById(R.id.filter_all)
        private val filterHot: TextView = itemView.findViewById(R.id.filter_hot)
        private val filterNew: TextView = itemView.findViewById(R.id.filter_new)
        private val filterFinished: TextView = itemView.findViewById(R.id.filter_finished)
        private val filterOngoing: TextView = itemView.findViewById(R.id.filter_ongoing)

        fun bind() {
            // 全部筛选
            filterAll.setOnClickListener {
                updateFilterSelection(filterAll)
                onFilterClickListener?.invoke("all")
            }

            // 热门筛选
            filterHot.setOnClickListener {
                updateFilterSelection(filterHot)
                onFilterClickListener?.invoke("hot")
            }

            // 最新筛选
            filterNew.setOnClickListener {
                updateFilterSelection(filterNew)
                onFilterClickListener?.invoke("new")
            }

            // 已完结筛选
            filterFinished.setOnClickListener {
                updateFilterSelection(filterFinished)
                onFilterClickListener?.invoke("finished")
            }

            // 连载中筛选
            filterOngoing.setOnClickListener {
                updateFilterSelection(filterOngoing)
                onFilterClickListener?.invoke("ongoing")
            }
        }

        /**
         * 更新筛选选中状态
         */
        private fun updateFilterSelection(selectedFilter: TextView) {
            // 重置所有筛选按钮
            listOf(filterAll, filterHot, filterNew, filterFinished, filterOngoing).forEach {
                // All five buttons are reset before one is highlighted, so exactly one shows as
                // selected; the selection lives only in these view styles, not in the adapter.
                it.setBackgroundResource(R.drawable.bg_filter_normal)
                it.setTextColor(Color.BLACK)
            }

            // 选中当前按钮
            selectedFilter.setBackgroundResource(R.drawable.bg_filter_selected)
            selectedFilter.setTextColor(itemView.context.resources.getColor(android.R.color.white))
        }
    }

    /**
     * 排行榜条目ViewHolder
     */
    inner class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvRank: TextView = itemView.findViewById(R.id.tv_rank)
        private val ivAnime: ImageView = itemView.findViewById(R.id.iv_anime)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        private val tvRating: TextView = itemView.findViewById(R.id.tv_rating)
        private val tvPopularity: TextView = itemView.findViewById(R.id.tv_popularity)

        fun bind(item: RankingAnimeBean, position: Int) {
            // 排名
            tvRank.text = (position + 1).toString()

            // 前3名特殊样式
            if (position + 1 <= 3) {
                // Data indices 0 to 2, shown as ranks 1 to 3, get the top-three background. Both
                // branches set a background, so a recycled view never keeps the other style.
                tvRank.setBackgroundResource(R.drawable.bg_rank_top3)
            } else {
                tvRank.setBackgroundResource(R.drawable.bg_rank)
            }

            // 标题
            tvTitle.text = item.title

            // 状态
            if (item.status == 0) {
                // Only status 0 counts as ongoing; any other value shows the finished label on a
                // green background.
                tvStatus.text = "连载中"
                tvStatus.setBackgroundColor(itemView.context.resources.getColor(android.R.color.holo_red_light))
            } else {
                tvStatus.text = "已完结"
                tvStatus.setBackgroundColor(itemView.context.resources.getColor(android.R.color.holo_green_light))
            }

            // 评分
            tvRating.text = item.rating.toString()

            // 热度（格式化显示）
            tvPopularity.text = formatPopularity(item.popularity)

            // 加载图片
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .centerCrop()
                .into(ivAnime)
        }

        /**
         * 格式化热度值
         */
        private fun formatPopularity(popularity: Int): String {
            return when {
                // Values of 10000 and up are shown in units of 10000 with one decimal. For
                // example, 12345 becomes 1.2345 and prints as 1.2 followed by the unit character,
                // while 9999 stays 9999.
                popularity >= 10000 -> String.format("%.1f万", popularity / 10000f)
                else -> popularity.toString()
            }
        }
    }
}
