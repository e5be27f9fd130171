/*
 * Carries a home-page entry of three strings and flattens it into an Android Parcel, writing
 * image, name and type in that order.
 */
package com.weltevex.manqu.homepage.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeItemDataBean(val image: String, val name: String, val type: String) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes, and a null string in any slot fails the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.image)
        parcel.writeString(this.name)
        parcel.writeString(this.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeItemDataBean> {
        override fun createFromParcel(parcel: Parcel): HomeItemDataBean {
            return HomeItemDataBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeItemDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
