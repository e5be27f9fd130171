/*
 * A RecyclerView whose height can be capped, set from the maxHeight layout attribute or through
 * setMaxHeight, by swapping the parent's height constraint for an AT_MOST bound while measuring.
 */
package com.weltevex.manqu.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.weltevex.manqu.R

class MaxHeightRecyclerView : RecyclerView {
    private var mMaxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        // The new cap only applies on the next measure pass, so a layout is requested at once.
        requestLayout()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Without the attribute, the default of 0 means no limit.
        mMaxHeight =
            styledAttrs.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight)
        styledAttrs.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpecCopy = heightSpec
        if (mMaxHeight > 0) {
            // The parent's spec is dropped entirely, even an EXACTLY one; with a 300px cap,
            // content measures at most 300px.
            heightSpecCopy = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpecCopy)
    }
}
