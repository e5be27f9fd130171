/*
 * Shows a book's cover, title and chapter count in a side dialog, with its chapters in a
 * four-column grid. The caller sets title, coverUrl, chapters, selectedBookId and onChapterClick,
 * and initView copies them into the views and the adapter, so later changes to these fields are
 * not shown. Tapping a chapter calls onChapterClick and then closes the dialog, while the close
 * icon only closes it. onStart sizes the window to 280dp wide and full height, docked to the end
 * edge, over a transparent background.
 */
package com.weltevex.manqu.manhua

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weltevex.manqu.R
import com.weltevex.manqu.base.EngineDialogFragment
import com.weltevex.manqu.base.setMaxWidth
import com.weltevex.manqu.utils.ImageLoadUtil

/**
 * 阅读器右侧章节列表对话框
 */
class ReaderChaptersDialog : EngineDialogFragment<ViewDataBinding>(
    R.layout.dialog_reader_chapters
) {

    var title: String = ""
    var coverUrl: String = ""
    var chapters: List<BookBean> = emptyList()
    var selectedBookId: String? = null
    var onChapterClick: ((BookBean) -> Unit)? = null

    override fun initData() {
    }

    override fun initView() {
        val ivClose = requireView().findViewById<ImageView>(R.id.iv_close)
        val ivCover = requireView().findViewById<ImageView>(R.id.iv_cover)
        val tvBookName = requireView().findViewById<TextView>(R.id.tv_book_name)
        val tvChapterCount = requireView().findViewById<TextView>(R.id.tv_chapter_count)
        val rvChapters = requireView().findViewById<RecyclerView>(R.id.rv_chapters)

        tvBookName.text = title
        tvChapterCount.text = "共 ${chapters.size} 话"

        ImageLoadUtil.showImgWithDefault(ivCover, coverUrl)

        rvChapters.layoutManager = GridLayoutManager(requireContext(), 4)
        // The adapter receives the value of selectedBookId, so a highlight change made by a click
        // is never written back to this field.
        rvChapters.adapter = ReaderChapterAdapter(chapters, selectedBookId) { bookBean ->
            onChapterClick?.invoke(bookBean)
            // dismissAllowingStateLoss still dismisses the dialog if the fragment's state has
            // already been saved, instead of throwing as dismiss would.
            dismissAllowingStateLoss()
        }

        ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_reader_chapters, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // 设置对话框宽度为280dp，高度为match_parent
            val width = (280 * resources.displayMetrics.density).toInt()
            // The 280dp width is converted to pixels with the screen density; for example, at a
            // density of 3.0 it gives 840 pixels.
            params.width = width
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.END
            window.attributes = params
            // 设置透明背景
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setMaxWidth(this, 280, 0, 1.0f)
    }
}
