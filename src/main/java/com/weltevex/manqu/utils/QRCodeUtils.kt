/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo at its centre. createQRImage
 * encodes with UTF-8 and the highest error correction level, copies the bit matrix into an array
 * of black and white pixels, builds an ARGB bitmap from it, and passes that bitmap to addLogo when
 * a logo is given. Encoding failures yield null rather than an exception.
 */
package com.weltevex.manqu.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.IOException

object QRCodeUtils {
    /***
     * 生成二维码
     */
    fun createQRImage(content: String?, widthPix: Int, heightPix: Int, logoBm: Bitmap?): Bitmap? {
        try {
            // Null or empty content returns null before any encoding work.
            if (content == null || "" == content) {
                return null
            }
            //配置参数
            val hints = HashMap<EncodeHintType, Any?>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            //容错级别
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            //生成二维码矩阵信息
            val writer = QRCodeWriter()
            val matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // A true cell is a dark module; the index y * widthPix + x lays the pixels out
                    // row by row, matching the stride passed to setPixels.
                    if (matrix[x, y]) {
                        //记录黑块信息
                        pixels[y * widthPix + x] = Color.BLACK
                    } else {
                        //记录白块信息
                        pixels[y * widthPix + x] = Color.WHITE
                    }
                }
            }
            //生成二维码图片，格式为位图
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            return if (logoBm != null) {
                addLogo(bitmap, logoBm)
            } else bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 二维码中间添加Logo图案
     */
    private fun addLogo(src: Bitmap?, logo: Bitmap?): Bitmap? {
        if (null == src) {
            return null
        }
        if (null == logo) {
            return src
        }
        //获取图片的宽高
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // A source with zero size gives null, while a logo with zero size leaves the code
        // undecorated.
        if (0 == srcWidth || 0 == srcHeight) {
            return null
        }
        if (0 == logoWidth || 0 == logoHeight) {
            return src
        }
        //logo大小为二维码整体大小的1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        var bitmap: Bitmap? = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(src, 0f, 0f, null)
            // The logo is positioned as if unscaled and centred; scaling about the bitmap centre
            // then shrinks it in place, so it stays centred.
            canvas.scale(scaleFactor, scaleFactor, (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat())
            canvas.drawBitmap(
                logo,
                ((srcWidth - logoWidth) / 2).toFloat(),
                ((srcHeight - logoHeight) / 2).toFloat(),
                null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            // Any drawing failure makes the whole result null instead of returning a half-drawn
            // bitmap.
            bitmap = null
            e.stackTrace
        }
        return bitmap
    }
}
