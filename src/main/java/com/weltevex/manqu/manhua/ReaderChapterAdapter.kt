/*
 * Shows BookBean chapters as rows and highlights the row whose id matches selectedBookId. Clicking
 * a row moves the highlight to that row, redraws every row, and then passes the BookBean to
 * onChapterClick. The selected id is held only inside this adapter, so a newly built adapter
 * starts again from the id it is given.
 */
package com.weltevex.manqu.manhua

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltevex.manqu.R

/**
 * 阅读器章节列表适配器
 */
class ReaderChapterAdapter(
    private val bookSortedList: List<BookBean>,
    private var selectedBookId: String?,
    private val onChapterClick: (BookBean) -> Unit
) : RecyclerView.Adapter<ReaderChapterAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chapter_reader, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bookBean = bookSortedList[position]
        holder.title.text = bookBean.number
        val isSelected = bookBean.id == selectedBookId
        holder.title.isSelected = isSelected
        holder.title.setTextColor(if (isSelected) Color.WHITE else 0xFF222222.toInt())

        holder.itemView.setOnClickListener {
            selectedBookId = bookBean.id
            // A full refresh is needed so the previously highlighted row loses its white text;
            // refreshing only the clicked position would leave two rows highlighted.
            notifyDataSetChanged()
            onChapterClick.invoke(bookBean)
        }
    }

    override fun getItemCount(): Int = bookSortedList.size

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.tv_chapter_title)
    }
}
