/*
 * Sets up the networking library once per process at start, with a base host and the app's
 * response converter.
 */
package com.weltevex.manqu

import android.app.Application
import com.drake.net.NetConfig
import com.weltevex.manqu.net.converter.WholeEntityGsonConverter

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // 漫画服务器地址；测试与启动示例会把 NetConfig.host 指向本机的漫画服务器
        NetConfig.initialize("https://api.reader-host.example", this, WholeEntityGsonConverter())
    }
}
