/*
 * Works out each grid item's left and right insets from its column index and span size, so that
 * neighbouring insets add up to spacing and all columns end up the same width. Top and bottom
 * depend on whether the item sits in the first row.
 */
package com.weltevex.manqu.homepage.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间和行间都是spacing；includeEdge为true时四周也留spacing。
 * 跨多列的项（如Banner）按它所占的列计算；换成线性布局时按单列计算。
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val grid = parent.layoutManager as? GridLayoutManager
        val spans = if (grid != null) spanCount else 1
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = if (grid != null && lp != null) lp.spanIndex else 0
        val spanSize = if (grid != null && lp != null) lp.spanSize else 1
        // The first row is found through the grid's span lookup, so a banner filling a whole row
        // counts as one group; without a grid, the position itself is the row.
        val firstRow = (grid?.spanSizeLookup?.getSpanGroupIndex(position, spans) ?: position) == 0

        if (includeEdge) {
            // With spacing 30 and 3 spans, column 0 gets left 30 and right 10, column 1 gets 20
            // and 20, and column 2 gets 10 and 30, so every gap is 30.
            outRect.left = spacing - column * spacing / spans
            outRect.right = (column + spanSize) * spacing / spans
            if (firstRow) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With the same numbers, the insets become 0/20, 10/10 and 20/0, so there is no outer
            // margin.
            outRect.left = column * spacing / spans
            outRect.right = spacing - (column + spanSize) * spacing / spans
            if (!firstRow) outRect.top = spacing
        }
    }
}
