/*
 * Splits spacing between horizontal neighbours and gives the first and last items the edge value
 * instead.
 */
package com.weltevex.manqu.homepage.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表间距：相邻两项之间是spacing；includeEdge为true时首尾两端也留spacing
 */
class HorizontalSpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val edge = if (includeEdge) spacing else 0
        // With spacing 15, a middle item gets left 7 and right 8, so each gap is 8 + 7 = 15; a
        // single item is both first and last.
        outRect.left = if (position == 0) edge else spacing / 2
        outRect.right = if (position == last) edge else spacing - spacing / 2
    }
}
