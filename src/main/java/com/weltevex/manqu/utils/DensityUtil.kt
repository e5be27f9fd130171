/*
 * Converts dp to px and rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5, which truncates
 * to 28.
 */
package com.weltevex.manqu.utils

import android.content.Context

object DensityUtil {
    /**
     * dp转px，四舍五入
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
