// Stand-in for the RoundView library (com.csdn.roundview): shared helper that rounds the corners
// of a view's background.
package com.csdn.roundview

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/** 把 XML 中设置的纯色背景换成同色圆角背景 (固定 8dp 圆角), 形状背景则只设圆角 */
internal fun View.roundBackground() {
    val radius = 8 * resources.displayMetrics.density
    when (val bg = background) {
        is ColorDrawable -> background = GradientDrawable().apply {
            setColor(bg.color)
            cornerRadius = radius
        }
        is GradientDrawable -> (bg.mutate() as GradientDrawable).cornerRadius = radius
    }
    clipToOutline = true
}
