// Stand-in for the Net library's requests (com.drake.net.Net): a blocking OkHttp GET whose
// response goes through NetConfig.converter.
package com.drake.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Request

object Net {
    @PublishedApi
    internal val client = OkHttpClient()

    /** path is appended to NetConfig.host unless it is a full http(s) URL. */
    fun get(path: String) = NetRequest(path)
}

class NetRequest(val path: String) {

    /** Blocks the calling thread: call it off the main thread. */
    inline fun <reified R> execute(): R = execute(object : TypeRef<R>() {}.type)

    fun <R> execute(type: Type): R {
        val url = if (path.startsWith("http")) path else NetConfig.host + path
        Net.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return NetConfig.converter.onConvert(type, response)
        }
    }
}

/** Keeps R's full generic type at runtime (e.g. List<String>). */
@PublishedApi
internal abstract class TypeRef<T> {
    val type: Type get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
