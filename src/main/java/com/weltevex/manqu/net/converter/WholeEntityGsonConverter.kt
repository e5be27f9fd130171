/*
 * Turns an OkHttp response into an object of the requested type. The library converter
 * NetConverter.DEFAULT_2 is tried first. Only when it throws ConvertException does this code look
 * at the HTTP status and the JSON body's code field. For 2xx bodies, the configured success code
 * clears SerialConfig.tokenExpired and parses. "401" parses or throws depending on
 * isReturnWholeEntity, "500" shows the message as a toast and still parses, and any other code
 * throws ResponseException. parseBody then maps either the whole body or only its "data" value.
 */
package com.weltevex.manqu.net.converter

import android.annotation.SuppressLint
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.tooltip.toast
import com.google.gson.GsonBuilder
import com.weltevex.manqu.R
import com.weltevex.manqu.SerialConfig
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

 class WholeEntityGsonConverter(
    val success: String = "200",
    val code: String = "code",
    val message: String = "msg",
    val isReturnWholeEntity: Boolean = false,
) : NetConverter {


    private val gson = GsonBuilder().serializeNulls().create()

    /** 将服务器响应的数据转换为对象 */
    @SuppressLint("SuspiciousIndentation")
    override fun <R> onConvert(succeed: Type, response: Response): R {
        try {
            return NetConverter.DEFAULT_2.onConvert(succeed, response)
        } catch (e: ConvertException) {
            // [200..300)
            when (response.code) {
                in 200..299 -> {
                    // A missing body returns null cast to R instead of throwing.
                    val json: String = response.body?.string() ?: return null as R
                    return try {//若解析异常, 可能后台没有遵循规范, 将未处理的json返回
                        val jsonObject = JSONObject(json)
                        // getString throws JSONException when the code field is absent, which
                        // lands in the catch at the end and parses the raw body.
                        when (jsonObject.getString(code)) {
                            success -> {
                                SerialConfig.tokenExpired = false
                                parseBody<R>(json, succeed, isReturnWholeEntity)
                            }
                            "401" -> {
                                if (isReturnWholeEntity)
                                    parseBody<R>(json, succeed, isReturnWholeEntity)
                                else {
                                    // The message falls back to the server_error string when the
                                    // msg field is absent, and the server's code string is passed
                                    // along with it.
                                    val errMsg = jsonObject.optString(
                                        message,
                                        NetConfig.app.getString(R.string.server_error)
                                    )
                                    throw ResponseException(
                                        response,
                                        errMsg,
                                        null,
                                        jsonObject.getString(code)
                                    )
                                }
                            }
                            "500" -> {
                                // getString throws when msg is absent, which sends this case to
                                // the JSONException fallback without a toast.
                                toast(jsonObject.getString(message))
                                parseBody<R>(json, succeed, isReturnWholeEntity)
                            }
                            else -> {
                                // 自定义异常
                                val errMsg = jsonObject.optString(
                                    message,
                                    NetConfig.app.getString(R.string.server_error)
                                )
                                throw ResponseException(
                                    response,
                                    errMsg,
                                    null,
                                    jsonObject.getString(code)
                                )
                            }
                        }
                    } catch (e: JSONException) { // 非 服务器响应格式 处理逻辑
                        // Bodies that are not a JSON object, or that lack code, are still handed
                        // to parseBody.
                        parseBody(json, succeed, isReturnWholeEntity)
                    }
                }
                in 400..499 -> {
                    // The numeric status becomes the message text, so 404 gives "404".
                    throw RequestParamsException(response, response.code.toString())
                }
                // Server error
                in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())
                // Other error
                else -> throw ConvertException(response)
            }
        }
    }

    /**
     * Without isReturnWholeEntity only the data value is mapped: {"code":"200","data":{"id":1}}
     * gives {"id":1}. Any exception, such as a missing data key, retries with the whole body.
     */
    private fun <R> parseBody(
        json: String,
        succeed: Type,
        isReturnWholeEntity: Boolean
    ): R {
        return try {
            if (isReturnWholeEntity) {
                gson.fromJson(json, succeed)
            } else {
                gson.fromJson(JSONObject(json).getString("data"), succeed)
            }
        } catch (e: Exception) {
            gson.fromJson(json, succeed)
        }
    }
}
