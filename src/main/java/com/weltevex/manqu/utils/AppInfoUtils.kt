/*
 * Looks up the app's distribution channel, package name, display name and version code from
 * PackageManager and resources. Both channel getters first read the channel_name meta-data, then
 * let a Walle channel found in the APK override it. If the meta-data lookup throws, they try Walle
 * alone. Caught failures are logged, and the method returns whatever channel value was reached
 * before the failure.
 */
package com.weltevex.manqu.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.meituan.android.walle.WalleChannelReader
import com.weltevex.manqu.R

 class AppInfoUtils {

    companion object {
        fun getChannel(context: Context): String {
            var channel = ""
            try {
                val appInfo = context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                // The string template turns a missing key into the text "null" rather than a null.
                // A null metaData bundle throws instead and goes to the catch.
                channel = "${appInfo.metaData.getString("channel_name")}"
                val channelInfo = WalleChannelReader.getChannelInfo(context)
                // Each numbered tag marks the branch that logged the current channel value.
                Log.e("111111111111", "REPL_CHANNEL_NAME = $channel")
                if (channelInfo != null) {
                    channel = channelInfo.channel
                    Log.e("111111111112", "REPL_CHANNEL_NAME = $channel")
                }
            } catch (e: java.lang.Exception) {
                Log.e("111111111113", "REPL_CHANNEL_NAME = $channel")
                try {
                    val channelInfo = WalleChannelReader.getChannelInfo(context)
                    if (channelInfo != null) {
                        channel = channelInfo.channel
                        Log.e("111111111114", "REPL_CHANNEL_NAME = $channel")
                    }
                } catch (ex: java.lang.Exception) {
                    Log.e("111111111115", "REPL_CHANNEL_NAME = $channel")
                    ex.printStackTrace()
                }
                e.printStackTrace()
            }
            Log.e("1111111111116", "REPL_CHANNEL_NAME = $channel")
            return channel
        }

        /**
         * Uses the same lookup order as getChannel, without the logcat output.
         */
        fun getChannelUseMajia(context: Context): String {
            var channel = ""
            try {
                val appInfo = context.packageManager.getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                )
                channel =  "${appInfo.metaData.getString("channel_name")}"
                val channelInfo = WalleChannelReader.getChannelInfo(context)
                if (channelInfo != null) {
                    channel = channelInfo.channel
                }
            } catch (e: java.lang.Exception) {
                try {
                    val channelInfo = WalleChannelReader.getChannelInfo(context)
                    if (channelInfo != null) {
                        channel = channelInfo.channel
                    }
                } catch (ex: java.lang.Exception) {

                    ex.printStackTrace()
                }
                e.printStackTrace()
            }
            return channel
        }

        fun getPackageName(context: Context): String {
            return try {
                // Any exception from the lookup gives an empty string.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.packageName
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun getAppName(context: Context): String {
            return context.resources.getString(R.string.app_name)
        }

        fun getVersionCode(context: Context): Long {
            val versionCode : Long
            try {
                val packageManager = context.applicationContext.packageManager;
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0);
                // From API 28 the long version code is read, which also carries versionCodeMajor
                // in its upper 32 bits. Older releases only expose the int versionCode.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // A package that cannot be found yields 0.
                return 0L
            }
            return versionCode
        }
    }

}
