package com.weltevex.manqu.utils.banner

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.weltevex.manqu.mine.bean.BannerBean

class BannerAdapter(
    val imageUrls: List<BannerBean>,
    private val listener: OnItemClickListener
): RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    
    // 定义点击监听器接口
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ShapeableImageView(parent.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = layoutParams

        // The radius is in raw pixels, so its apparent size changes with screen density.
        val cornerRadius = 18f // px
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()

        return BannerViewHolder(imageView)
    }
    
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // getItemCount is Int.MAX_VALUE, so adapter positions are wrapped onto the real list. For
        // example, with 3 banners, position 7 maps to index 1. An empty list has no items, so no
        // bind reaches this division.
        val actualPosition = position % imageUrls.size
        val bannerBean = imageUrls[actualPosition]
        Glide.with(holder.imageView.context)
            .load(bannerBean.imgUrl)
            .apply(RequestOptions().centerCrop())
            .into(holder.imageView)
        
        // 设置整个ViewHolder的点击监听
        holder.itemView.setOnClickListener {
            // The wrapped index from the bound position is passed, so listeners receive a list
            // index and never the huge adapter position.
            val currentPosition = position % imageUrls.size
            listener.onItemClick(currentPosition)
        }
    }
    
    override fun getItemCount(): Int {
        // This effectively endless count lets the banner scroll in either direction without
        // reaching an end; with no banners there is nothing to show.
        return if (imageUrls.isEmpty()) 0 else Int.MAX_VALUE
    }
    
    class BannerViewHolder(val imageView: ShapeableImageView) : RecyclerView.ViewHolder(imageView)
}
