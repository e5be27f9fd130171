/*
 * Binds BookItemBean recommendations to cards that show a cover, a label and a view count, and
 * reports card taps through an optional callback. updateData replaces the whole list and redraws
 * every card. addData appends items and announces only the new range, so earlier cards are not
 * rebound. Both methods build or assign a new list, so the adapter never mutates a list it was
 * given.
 */
package com.weltevex.manqu.manhua

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weltevex.manqu.R
import com.weltevex.manqu.utils.ImageLoadUtil

class RecommendBookAdapter(
    private var bookList: List<BookItemBean>,
    private val onItemClickListener: ((BookItemBean) -> Unit)? = null,
) : RecyclerView.Adapter<RecommendBookAdapter.RecommendBookViewHolder>() {

    class RecommendBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivBookCover: ImageView = itemView.findViewById(R.id.iv_anime)
        private val tvBookTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvViewCount: TextView = itemView.findViewById(R.id.tv_episodes)

        fun bind(book: BookItemBean) {
            // 设置标题
            tvBookTitle.text = if (book.name.isNotEmpty()) book.name else book.title
            // 设置观看次数
            tvViewCount.text = "更新至${book.viewCount}集"

            // 加载封面图片
            if (book.coverUrl.isNotEmpty()) {
                ImageLoadUtil.showImgWithDefault(ivBookCover, book.coverUrl)
            } else {
                // A recycled row's pending cover load (or its fallback) must not land on this book.
                Glide.with(itemView.context).clear(ivBookCover)
                ivBookCover.tag = null
                ivBookCover.setImageResource(R.mipmap.ic_app)
            }
        }
    }

    fun updateData(newBookList: List<BookItemBean>) {
        bookList = newBookList
        notifyDataSetChanged()
    }

    fun addData(newBooks: List<BookItemBean>) {
        // The insertion start is taken before appending; for example, with 20 books and 10 new
        // ones, positions 20 through 29 are announced as inserted.
        val startPosition = bookList.size
        bookList = bookList + newBooks
        notifyItemRangeInserted(startPosition, newBooks.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendBookViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_book, parent, false)
        return RecommendBookViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecommendBookViewHolder, position: Int) {
        val book = bookList[position]
        holder.bind(book)

        // 设置条目点击监听
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(book)
        }

    }

    override fun getItemCount(): Int = bookList.size
}
