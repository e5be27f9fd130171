package com.weltevex.manqu.homepage.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间和行间都是spacing；includeEdge为true时四周也留spacing。
 * 跨整行的项（如Banner）按它所占的列计算。
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val column = lp?.spanIndex ?: (position % spanCount)
        val spanSize = lp?.spanSize ?: 1
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val firstRow = (lookup?.getSpanGroupIndex(position, spanCount) ?: (position / spanCount)) == 0

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + spanSize) * spacing / spanCount
            if (firstRow) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + spanSize) * spacing / spanCount
            if (!firstRow) outRect.top = spacing
        }
    }
}
