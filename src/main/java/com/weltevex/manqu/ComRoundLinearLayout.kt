package com.weltevex.manqu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 圆角容器（布局中用背景实现圆角）
 */
class ComRoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
