// Stand-in for the Net library's NetConverter (com.drake.net.convert): turns a response into R.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R

    companion object {
        /** Body text for String, raw bytes for ByteArray; any other type throws ConvertException. */
        val DEFAULT_2 = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R = when (succeed) {
                String::class.java -> response.body?.string() as R
                ByteArray::class.java -> response.body?.bytes() as R
                else -> throw ConvertException(response)
            }
        }
    }
}
