// Stand-in for the RoundView library's RoundFrameLayout (com.csdn.roundview): a FrameLayout
// whose background gets rounded corners.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        roundBackground()
    }
}
