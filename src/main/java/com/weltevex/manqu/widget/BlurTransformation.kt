/*
 * Glide transformation that blurs an image by shrinking it to an eighth of each side and scaling
 * it back up with filtering. It ignores outWidth, outHeight and the pool, so the result keeps the
 * input's size. All instances are equal and write one fixed cache key, so Glide treats them as the
 * same transformation.
 */
package com.weltevex.manqu.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 高斯模糊的简化版：先缩小到1/8再放大回原尺寸，缩放时的双线性过滤使图片变模糊
 */
class BlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A 400x300 bitmap becomes 50x37 by integer division. coerceAtLeast(1) keeps a 5x5 image
        // from becoming 0x0, which createScaledBitmap rejects.
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / SAMPLING).coerceAtLeast(1),
            (toTransform.height / SAMPLING).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.weltevex.manqu.widget.BlurTransformation"
        private const val SAMPLING = 8
    }
}
