/*
 * Glide transformation that rounds the corners by radius dp, converted with the system display
 * density each time it runs. Because it carries a parameter, radius is part of equals, hashCode
 * and the disk cache key, so two radii are cached separately.
 */
package com.weltevex.manqu.widget

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆角，radius单位为dp
 */
class GlideRoundTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A radius of 8 at density 3.0 gives 24px; toInt drops any fractional pixel.
        val px = (radius * Resources.getSystem().displayMetrics.density).toInt()
        return TransformationUtils.roundedCorners(pool, toTransform, px)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius

    companion object {
        private const val ID = "com.weltevex.manqu.widget.GlideRoundTransform"
    }
}
