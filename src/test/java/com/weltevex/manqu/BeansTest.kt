/*
 * Checks that each Parcelable bean reads back exactly what it wrote. roundTrip writes the bean and
 * then an int, rewinds, and expects an equal bean followed by the same int. A bean that reads more
 * or fewer bytes than it wrote therefore fails even when equals passes. Cases with a null first
 * field cover the nullable paths.
 */
package com.weltevex.manqu

import android.os.Parcel
import android.os.Parcelable
import com.weltevex.manqu.homepage.bean.HomeItemBean
import com.weltevex.manqu.homepage.bean.HomeItemDataBean
import com.weltevex.manqu.homepage.bean.UpgradeBean
import com.weltevex.manqu.net.model.ResponseHeadBean
import com.weltevex.manqu.net.model.ResponseSplashBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeansTest {

    // the marker written after the bean must read back too: reads match writes exactly
    private fun roundTrip(bean: Parcelable) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(bean, 0)
            parcel.writeInt(0x5EED)
            parcel.setDataPosition(0)
            // assertEquals relies on the beans' equals, so they must compare by value.
            assertEquals(bean, parcel.readParcelable<Parcelable>(javaClass.classLoader))
            assertEquals(0x5EED, parcel.readInt())
        } finally {
            // recycle runs in finally, so the parcel goes back to the pool even when an assertion
            // fails.
            parcel.recycle()
        }
    }

    @Test
    fun parcelableBeans_surviveRoundTrip() {
        roundTrip(HomeItemBean(R.mipmap.ic_app, "进击", "2024-03"))
        roundTrip(HomeItemBean(null, "无图", "2024-04"))
        roundTrip(HomeItemDataBean("cover.png", "名字", "类型"))
        roundTrip(UpgradeBean(1, "1.2.0", "修复", "https://x/app.apk", "id", "sp", "rw", "fd", "sc", 3))
        roundTrip(ResponseHeadBean("ok", 200))
        roundTrip(ResponseHeadBean(null, 401))
        roundTrip(ResponseSplashBean("ok", 200, "splash.png"))
    }
}
