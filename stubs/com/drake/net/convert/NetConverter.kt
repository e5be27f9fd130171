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
         * Any type but String and ByteArray throws ConvertException, whatever the status, so the
         * caller's converter applies its own rules. For String and ByteArray, HTTP 4xx and 5xx throw
         * RequestParamsException and ServerResponseException; otherwise body text or raw bytes.
         */
        val DEFAULT_2 = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R = when {
                succeed != String::class.java && succeed != ByteArray::class.java -> throw ConvertException(response)
                response.code in 400..499 -> throw RequestParamsException(response, response.code.toString())
                response.code >= 500 -> throw ServerResponseException(response, response.code.toString())
                succeed == String::class.java -> response.body?.string() as R
                else -> response.body?.bytes() as R
            }
        }
    }
}
