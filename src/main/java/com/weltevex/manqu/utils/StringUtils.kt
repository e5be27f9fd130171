/*
 * Decodes a Base64 string into a Bitmap. It returns null when decoding throws or when
 * BitmapFactory cannot read the bytes as an image.
 */
package com.weltevex.manqu.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object StringUtils {
    fun stringToBitmap(string: String?): Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val bytes = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }
}
