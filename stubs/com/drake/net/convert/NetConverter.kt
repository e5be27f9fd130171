// Stand-in for the Net library's NetConverter (com.drake.net.convert): turns a response into R.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R

    companion object {
        /**
         * HTTP 4xx and 5xx throw RequestParamsException and ServerResponseException, whatever the type;
         * otherwise body text for String, raw bytes for ByteArray, and ConvertException for any other type.
         */
        val DEFAULT_2 = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R = when {
                response.code in 400..499 -> throw RequestParamsException(response, response.code.toString())
                response.code >= 500 -> throw ServerResponseException(response, response.code.toString())
                succeed == String::class.java -> response.body?.string() as R
                succeed == ByteArray::class.java -> response.body?.bytes() as R
                else -> throw ConvertException(response)
            }
        }
    }
}
