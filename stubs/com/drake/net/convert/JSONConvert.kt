// Stand-in for the Net library's JSONConvert (com.drake.net.convert): the {code, msg, data}
// envelope rules (code 500 shows its message and still gives data); subclasses parse the body
// text with parseBody.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.tooltip.toast
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class JSONConvert(
    val success: String,
    val code: String,
    val message: String,
) : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R {
        try {
            return NetConverter.DEFAULT_2.onConvert(succeed, response)
        } catch (e: ConvertException) {
            when (response.code) {
                in 200..299 -> {
                    val json = response.body?.string() ?: return null as R
                    return try {
                        val jsonObject = JSONObject(json)
                        val responseCode = jsonObject.getString(code)
                        when (responseCode) {
                            success -> json.parseBody<R>(succeed) as R
                            "500" -> { // 提示消息, 仍然返回数据
                                toast(jsonObject.optString(message))
                                json.parseBody<R>(succeed) as R
                            }
                            else -> throw ResponseException(response, jsonObject.optString(message), null, responseCode)
                        }
                    } catch (e: JSONException) { // 不是约定的响应格式: 整体解析
                        json.parseBody<R>(succeed) as R
                    }
                }
                in 400..499 -> throw RequestParamsException(response, response.code.toString())
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                else -> throw ConvertException(response)
            }
        }
    }

    abstract fun <R> String.parseBody(succeed: Type): R?
}
