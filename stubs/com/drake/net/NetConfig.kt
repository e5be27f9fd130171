// Stand-in for the Net library's NetConfig (com.drake.net): global host, app and converter.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter

object NetConfig {
    lateinit var app: Application
    var host: String = ""
    var converter: NetConverter = NetConverter.DEFAULT_2

    fun initialize(host: String, context: Context, converter: NetConverter) {
        this.host = host
        app = context.applicationContext as Application
        this.converter = converter
    }
}
