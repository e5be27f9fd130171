// Stand-in for the StatusBar library (com.drake.statusbar): status bar colour, icon colour,
// immersive layout and the status bar height.
package com.drake.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** 设置状态栏背景颜色 */
fun Activity.statusBarColor(@ColorInt color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/** darkMode = true: 状态栏使用深色图标和文字 */
fun Activity.darkMode(darkMode: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkMode
}

/** 内容延伸到透明的状态栏下方; darkMode 不为 null 时同时设置状态栏图标颜色 */
fun Activity.immersive(darkMode: Boolean? = null) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    statusBarColor(Color.TRANSPARENT)
    if (darkMode != null) darkMode(darkMode)
}

/** 状态栏高度 (px), 取自 android 包的 status_bar_height 尺寸 */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
