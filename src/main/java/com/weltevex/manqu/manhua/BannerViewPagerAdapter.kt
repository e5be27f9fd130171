/*
 * Pages through a fixed list of books for a ViewPager2 banner. Each page shows one book's cover
 * and name, and a click passes that book to onClick.
 */
package com.weltevex.manqu.manhua

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltevex.manqu.R
import com.weltevex.manqu.utils.ImageLoadUtil

/**
 * 漫画轮播图适配器；页数无限，位置对列表长度取模，自动轮播可一直向后翻
 */
class BannerViewPagerAdapter(
    private val books: List<BookItemBean>,
    private val onClick: (BookItemBean) -> Unit
) : RecyclerView.Adapter<BannerViewPagerAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBanner: ImageView = itemView.findViewById(R.id.bannerImage)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_banner_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_banner_manhua, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 3 books, page 7 shows books[1]. The modulo needs a non-empty list, and getItemCount
        // ensures this by reporting 0 pages when the list is empty.
        val book = books[position % books.size]
        // Uses title when name is empty.
        holder.tvTitle.text = book.name.ifEmpty { book.title }
        ImageLoadUtil.showImgWithDefault(holder.ivBanner, book.coverUrl)
        holder.itemView.setOnClickListener { onClick(book) }
    }

    /**
     * Int.MAX_VALUE pages makes the strip practically endless.
     */
    override fun getItemCount(): Int = if (books.isEmpty()) 0 else Int.MAX_VALUE
}
