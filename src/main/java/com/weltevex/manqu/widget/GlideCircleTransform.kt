/*
 * Glide transformation that crops to a circle of outWidth by outHeight through
 * TransformationUtils.circleCrop. It has no parameters, so every instance is equal, hashes the
 * same and writes the same fixed id into the disk cache key. Keeping these three consistent is
 * what lets Glide match cached results.
 */
package com.weltevex.manqu.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆形裁剪
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is GlideCircleTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.weltevex.manqu.widget.GlideCircleTransform"
    }
}
