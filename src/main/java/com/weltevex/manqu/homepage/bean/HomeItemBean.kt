/*
 * Carries a home-page item (optional image id, name, time) and flattens it into an Android Parcel.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.weltevex.manqu.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeItemBean(val image: Int? , val name: String , val  time: String) : Parcelable {
    /**
     * The first int decides whether a second int is read as the image. A null name or time string
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether an image id follows
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
        parcel.writeString(this.name)
        parcel.writeString(this.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeItemBean> {
        override fun createFromParcel(parcel: Parcel): HomeItemBean {
            return HomeItemBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
