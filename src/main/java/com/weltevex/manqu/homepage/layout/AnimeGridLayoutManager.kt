/*
 * A grid layout manager whose span lookup asks the current adapter for each position's view type.
 * The adapter reference is refreshed on attach and whenever the adapter changes.
 */
package com.weltevex.manqu.homepage.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltevex.manqu.homepage.adapter.AnimeAdapter

/**
 * 动漫网格：Banner类型的项占满一整行，其余每项占一列
 */
class AnimeGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var adapter: RecyclerView.Adapter<*>? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            // Until an adapter is known, the comparison is false and every item takes one span;
            // GridSpacingItemDecoration reads group indexes from this same lookup.
            override fun getSpanSize(position: Int): Int =
                if (adapter?.getItemViewType(position) == AnimeAdapter.TYPE_BANNER) spanCount else 1
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter
    }
}
