/*
 * Shows a chapter of a book one page image at a time. start packs the book and the chapter list
 * into Gson JSON extras, plus the chosen chapter's id, and onCreate decodes them and opens that
 * chapter. showChapter sets the current chapter and resets the seek bar, then calls showPage,
 * which loads the page image, updates the n/total label and moves the seek bar. The seek bar
 * listener and the chapter dialog lead back into showPage and showChapter, and the page field
 * stops the seek bar's own updates from loading a page again.
 */
package com.weltevex.manqu.manhua

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.NetConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltevex.manqu.R
import com.weltevex.manqu.utils.ImageLoadUtil

/**
 * 阅读器：逐页显示一话的图片，进度条翻页，目录切换章节
 */
class ReaderActivity : AppCompatActivity() {

    private lateinit var book: BookItemBean
    private lateinit var chapters: List<BookBean>
    private lateinit var chapter: BookBean
    /**
     * 1-based page on screen. showPage sets it before it moves the seek bar, so the listener's
     * echo finds it already equal.
     */
    private var page = 1

    private lateinit var ivPage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvPageInfo: TextView
    private lateinit var seekBar: SeekBar

    companion object {
        private const val EXTRA_BOOK = "extra_book"
        private const val EXTRA_CHAPTERS = "extra_chapters"
        private const val EXTRA_CHAPTER_ID = "extra_chapter_id"

        /**
         * The chapter travels only as its id and is looked up again in the decoded list, so it
         * must be an element of chapters.
         */
        fun start(context: Context, book: BookItemBean, chapters: List<BookBean>, chapter: BookBean) {
            val gson = Gson()
            val intent = Intent(context, ReaderActivity::class.java)
            intent.putExtra(EXTRA_BOOK, gson.toJson(book))
            intent.putExtra(EXTRA_CHAPTERS, gson.toJson(chapters))
            intent.putExtra(EXTRA_CHAPTER_ID, chapter.id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader)
        val gson = Gson()
        book = gson.fromJson(intent.getStringExtra(EXTRA_BOOK), BookItemBean::class.java)
        // The TypeToken keeps the List<BookBean> element type, which erasure would otherwise lose.
        chapters = gson.fromJson(intent.getStringExtra(EXTRA_CHAPTERS), object : TypeToken<List<BookBean>>() {}.type)

        ivPage = findViewById(R.id.iv_reader_page)
        tvTitle = findViewById(R.id.tv_reader_title)
        tvPageInfo = findViewById(R.id.tv_page_info)
        seekBar = findViewById(R.id.seek_bar_page)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic changes arrive here too. Dragging to
            // progress 4 shows page 5, and showPage's own progress update then matches page and
            // stops.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 进度从 0 开始，页码从 1 开始
                if (progress + 1 != page) showPage(progress + 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<View>(R.id.iv_chapter).setOnClickListener { showChaptersDialog() }

        // first throws if no chapter carries the id from the extra.
        showChapter(chapters.first { it.id == intent.getStringExtra(EXTRA_CHAPTER_ID) })
    }

    private fun showChapter(bookBean: BookBean) {
        chapter = bookBean
        tvTitle.text = "${book.name.ifEmpty { book.title }} ${bookBean.number}"
        // 先回到第 1 页的进度，改 max 时不会触发翻页
        page = 1
        seekBar.progress = 0
        // A 12-page chapter gives max 11, and a chapter with zero pages gives 0 instead of -1.
        seekBar.max = maxOf(bookBean.pages - 1, 0)
        // chapter is assigned above because showPage reads its id and page count.
        showPage(1)
    }

    private fun showPage(n: Int) {
        page = n
        ImageLoadUtil.showImgWithDefault(ivPage, "${NetConfig.host}/api/v1/books/${chapter.id}/pages/$n")
        tvPageInfo.text = "$n/${chapter.pages}"
        // This re-enters onProgressChanged, which does nothing because page already equals n.
        seekBar.progress = n - 1
    }

    private fun showChaptersDialog() {
        ReaderChaptersDialog().apply {
            title = book.name.ifEmpty { book.title }
            coverUrl = book.coverUrl
            chapters = this@ReaderActivity.chapters
            selectedBookId = chapter.id
            onChapterClick = { showChapter(it) }
        }.show(supportFragmentManager, "ReaderChaptersDialog")
    }
}
