/*
 * Parcelable response with optional msg and data strings plus a required code.
 */
package com.weltevex.manqu.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseSplashBean (
    val msg:String?=null,
    val code:Int,
    val data:String?=null,
):Parcelable
