// Stand-in for the RoundView library's RoundTextView (com.csdn.roundview): a TextView whose
// background gets rounded corners.
package com.csdn.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        roundBackground()
    }
}
