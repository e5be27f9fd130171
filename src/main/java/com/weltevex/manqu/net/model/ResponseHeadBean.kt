/*
 * Parcelable response header with an optional msg and a required integer code.
 */
package com.weltevex.manqu.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseHeadBean (
    val msg:String?=null,
    val code:Int,
 ):Parcelable
