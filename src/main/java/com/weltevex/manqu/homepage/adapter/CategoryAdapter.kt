/*
 * Shows a list of CategoryBean entries as colored tiles and reports each tap with the tapped
 * position and entry. setData replaces the whole list and refreshes every row. bind fills a tile's
 * name, count text, background color and icon. The icon is loaded from iconUrl when one is given;
 * otherwise a built-in drawable is chosen from the entry's id. The click handler is attached once
 * per holder in onCreateViewHolder and looks up the entry only when the tap happens.
 */
package com.weltevex.manqu.homepage.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltevex.manqu.R
import com.weltevex.manqu.databinding.ItemCategoryBinding
import com.weltevex.manqu.homepage.bean.CategoryBean

/**
 * 分类适配器，用于展示分类列表并处理点击事件
 */
class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    // 数据列表
    private val dataList = mutableListOf<CategoryBean>()

    // 分类点击监听器
    var onItemClickListener: ((Int, CategoryBean) -> Unit)? = null

    /**
     * 设置数据列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategoryBean>) {
        dataList.clear()
        dataList.addAll(list)
        // Every row is rebound after a replace, since no per-item changes are computed.
        notifyDataSetChanged()
    }

    /**
     * ViewHolder类，用于持有项视图
     */
    inner class ViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定数据到视图
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: CategoryBean) {
            binding.tvCategoryName.text = item.name
            // Example: a count of 30 is shown as 30部作品.
            binding.tvCategoryCount.text = "${item.count}部作品"

            // 设置背景颜色
            try {
                // Color.parseColor throws on text it cannot read, such as an empty or misspelled
                // value, and the catch then uses the fixed default color.
                binding.categoryContainer.setBackgroundColor(Color.parseColor(item.backgroundColor))
            } catch (e: Exception) {
                // 如果解析失败，使用默认颜色
                binding.categoryContainer.setBackgroundColor(Color.parseColor("#8B5CF6"))
            }

            // 使用Glide加载图标，如果没有的话使用默认图标
            if (item.iconUrl.isNotEmpty()) {
                // Glide ties the load to the row's context and crops the icon to fill its view.
                Glide.with(itemView.context)
                    .load(item.iconUrl)
                    .centerCrop()
                    .into(binding.ivCategoryIcon)
            } else {
                // A recycled row may still have the previous category's icon request pending; clear
                // it so it can't replace the default icon set below.
                Glide.with(itemView.context).clear(binding.ivCategoryIcon)
                // 设置默认图标
                when (item.id % 5) {
                    // The remainder of the id divided by 5 picks one of five default icons. For
                    // example, id 7 leaves 2 and shows ic_hymn, and id 10 leaves 0 and shows
                    // ic_fire.
                    0 -> binding.ivCategoryIcon.setImageResource(R.drawable.ic_fire)
                    1 -> binding.ivCategoryIcon.setImageResource(R.drawable.ic_star)
                    2 -> binding.ivCategoryIcon.setImageResource(R.drawable.ic_hymn)
                    3 -> binding.ivCategoryIcon.setImageResource(R.drawable.ic_prayer)
                    4 -> binding.ivCategoryIcon.setImageResource(R.drawable.ic_more_vert)
                }
            }
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)

        // 设置项点击监听器
        binding.root.setOnClickListener {
            // The position is read at tap time, so it matches the row's current place in the list.
            // NO_POSITION means the holder has no current adapter position, and the tap is then
            // ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(position, dataList[position])
            }
        }

        return holder
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only fills views; the handler set at creation reads the entry by position
        // itself.
        holder.bind(dataList[position])
    }

    /**
     * 获取数据项数量
     */
    override fun getItemCount(): Int = dataList.size
}
