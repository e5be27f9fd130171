/*
 * Reads device facts from the default Locale and android.os.Build, and adjusts a view's padding
 * for immersive layouts. setStatusBarPadding replaces only the top padding with statusBarHeight
 * and keeps the left, right and bottom values. It does nothing when root is not a ViewGroup.
 */
package com.weltevex.manqu.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import java.util.Locale

object AndroidSystemUtil {
    //手机的语言
    fun getSystemLanguage(): String {
        return Locale.getDefault().language
    }

    //手机支持的语言
    fun getSystemLanguageList(): Array<Locale> {
        return Locale.getAvailableLocales()
    }

    //系统的版本号
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    //系统的型号
    fun getSystemModel(): String {
        return Build.MODEL
    }

    //手机的厂商
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 沉浸式模式 处理
     * @param statusBarHeight Int
     * @param root View
     */
    fun setStatusBarPadding(statusBarHeight: Int, root: View) {
        if (root is ViewGroup) {
            root.setPadding(
                root.paddingLeft,
                statusBarHeight,
                root.paddingRight,
                root.paddingBottom
            )
        } else return
    }
}
