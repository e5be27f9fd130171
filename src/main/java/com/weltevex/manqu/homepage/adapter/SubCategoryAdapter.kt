/*
 * Shows a list of sub-category rows, each holding its own horizontally scrolling RecyclerView of
 * AnimeBean cards. Each ViewHolder builds its nested adapter, layout manager and spacing
 * decoration once, in init. bind then only swaps the title, description and anime list. A tap on a
 * card passes from the nested adapter's onItemClickListener to the outer onAnimeClickListener. It
 * carries the card's index within its own row, never the row's index.
 */
package com.weltevex.manqu.homepage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltevex.manqu.R
import com.weltevex.manqu.databinding.ItemSubcategoryBinding
import com.weltevex.manqu.homepage.bean.AnimeBean
import com.weltevex.manqu.homepage.bean.SubCategoryBean
import com.weltevex.manqu.homepage.decoration.HorizontalSpacingItemDecoration
import com.weltevex.manqu.utils.DensityUtil

/**
 * 子分类列表Adapter
 */
class SubCategoryAdapter : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    private val dataList = mutableListOf<SubCategoryBean>()

    // 番剧点击回调
    var onAnimeClickListener: ((position: Int, item: AnimeBean) -> Unit)? = null

    /**
     * The list is copied into dataList, and the full rebind makes every row call its nested
     * setData as well.
     */
    fun setData(list: List<SubCategoryBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubcategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * 子分类ViewHolder
     */
    inner class ViewHolder(
        private val binding: ItemSubcategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per ViewHolder and kept as the holder is recycled across rows; bind refills
         * it with the new row's anime.
         */
        private val animeAdapter = SubCategoryAnimeAdapter()

        init {
            // 配置嵌套的 RecyclerView
            binding.rvSubcategoryAnime.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // 添加间距装饰
            val spacing = DensityUtil.dip2px(binding.rvSubcategoryAnime.context, 16f)
            // Added in init rather than bind because adding it on every bind would stack
            // decorations and multiply the spacing.
            binding.rvSubcategoryAnime.addItemDecoration(
                HorizontalSpacingItemDecoration(
                    spacing,
                    true
                )
            )

            // The click lambda set below reads onAnimeClickListener from the outer adapter at tap
            // time, so a listener assigned after the holders exist still receives clicks.
            binding.rvSubcategoryAnime.adapter = animeAdapter

            // 配置番剧点击事件
            animeAdapter.onItemClickListener = { position, item ->
                onAnimeClickListener?.invoke(position, item)
            }
        }

        fun bind(item: SubCategoryBean) {
            binding.tvSubcategoryTitle.text = item.name
            binding.tvSubcategoryDesc.text = item.description
            // The nested list is replaced wholesale, so a recycled holder never shows the previous
            // row's anime.
            animeAdapter.setData(item.animeList)
        }
    }

    /**
     * 子分类番剧Adapter
     * 用于每个子分类下的番剧横向滑动列表
     */
    inner class SubCategoryAnimeAdapter : RecyclerView.Adapter<SubCategoryAnimeAdapter.AnimeViewHolder>() {

        private val animeList = mutableListOf<AnimeBean>()

        // 番剧点击回调
        var onItemClickListener: ((position: Int, item: AnimeBean) -> Unit)? = null

        fun setData(list: List<AnimeBean>) {
            animeList.clear()
            animeList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subcategory_anime, parent, false)
            return AnimeViewHolder(view)
        }

        override fun onBindViewHolder(holder: AnimeViewHolder, position: Int) {
            val item = animeList[position]
            holder.bind(item)

            // 设置点击监听
            holder.itemView.setOnClickListener {
                // position and item are captured at bind; the nested setData rebinds all cards, so
                // they match animeList after a reload.
                onItemClickListener?.invoke(position, item)
            }
        }

        override fun getItemCount(): Int = animeList.size

        inner class AnimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val ivAnime: ImageView = itemView.findViewById(R.id.iv_anime)
            private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
            private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

            fun bind(animeBean: AnimeBean) {
                tvTitle.text = animeBean.title

                // 设置状态
                if (animeBean.status != 1) {
                    // Only status 1 counts as finished here; any other value, including 0, gets
                    // the ongoing label on red. RankingAdapter instead tests for status 0.
                    tvStatus.text = "连载中"
                    tvStatus.setBackgroundColor(Color.parseColor("#EF4444"))
                } else {
                    tvStatus.text = "已完结"
                    tvStatus.setBackgroundColor(Color.parseColor("#22C55E"))
                }

                // 使用Glide加载图片
                Glide.with(itemView.context)
                    .load(animeBean.imageUrl)
                    .centerCrop()
                    .into(ivAnime)
            }
        }
    }
}
