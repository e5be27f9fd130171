/*
 * Checks the JSON envelope rules of the app's converters by feeding them hand-built OkHttp
 * responses, with no network. response() wraps a body string and an HTTP code around a fixed
 * request, and the convert extension passes it to onConvert with a target type that defaults to
 * Item. The cases cover the success code, 401, 500, other codes, bodies with no envelope and plain
 * HTTP errors. Toasts are read back through Robolectric's ShadowToast.
 */
package com.weltevex.manqu.net

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.google.gson.reflect.TypeToken
import com.weltevex.manqu.SerialConfig
import com.weltevex.manqu.net.converter.GsonConverter
import com.weltevex.manqu.net.converter.WholeEntityGsonConverter
import com.weltevex.manqu.net.model.ResponseHeadBean
import java.lang.reflect.Type
import okhttp3.*
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConverterTest {

    /**
     * Because every parameter has a default, Kotlin gives Item a no-argument constructor, so Gson
     * keeps the defaults for fields missing from the body, such as n in the list test.
     */
    data class Item(val name: String = "", val n: Int = 0)

    private val app = WholeEntityGsonConverter()

    private fun response(body: String, http: Int = 200): Response = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/api").build())
        .protocol(Protocol.HTTP_1_1).code(http).message("m")
        .body(body.toResponseBody()).build()

    /**
     * R is taken from the declared type of the receiving variable or given explicitly. The cast is
     * unchecked, so a wrong R fails only when the value is used.
     */
    private fun <R> NetConverter.convert(body: String, type: Type = Item::class.java, http: Int = 200): R =
        onConvert(type, response(body, http))

    @Test
    fun appConverter_successCode_givesData_andClearsTokenExpired() {
        assertTrue(NetConfig.converter is WholeEntityGsonConverter)
        /**
         * Set to true first, so the check below shows that a success response resets it.
         */
        SerialConfig.tokenExpired = true
        /**
         * The code is the string "200" here and the number 200 further down; both count as
         * success.
         */
        val item: Item = app.convert("""{"code":"200","msg":"ok","data":{"name":"漫趣","n":3}}""")
        assertEquals(Item("漫趣", 3), item)
        assertFalse(SerialConfig.tokenExpired)
        // 200 without "data": the whole body is parsed as the type
        val head: ResponseHeadBean = app.convert("""{"code":200,"msg":"ok"}""", ResponseHeadBean::class.java)
        assertEquals(ResponseHeadBean("ok", 200), head)
    }

    @Test
    fun appConverter_401_throwsOrGivesWholeEntity() {
        // The server's code ends up in the exception's tag, and msg becomes its message.
        val e = assertThrows(ResponseException::class.java) { app.convert<Item>("""{"code":"401","msg":"请登录"}""") }
        assertEquals("请登录", e.message)
        assertEquals("401", e.tag)
        // With isReturnWholeEntity set to true, the same 401 body comes back parsed whole instead
        // of throwing.
        val whole: ResponseHeadBean = WholeEntityGsonConverter(isReturnWholeEntity = true)
            .convert("""{"code":"401","msg":"请登录"}""", ResponseHeadBean::class.java)
        assertEquals(ResponseHeadBean("请登录", 401), whole)
    }

    @Test
    fun appConverter_500_toastsAndStillGivesData() {
        // 500 is not an error here: its msg is shown as a toast and data is still parsed.
        val item: Item = app.convert("""{"code":"500","msg":"稍后再试","data":{"name":"a","n":1}}""")
        assertEquals(Item("a", 1), item)
        assertEquals("稍后再试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appConverter_otherCode_throwsWithMessageOrServerError() {
        val e = assertThrows(ResponseException::class.java) { app.convert<Item>("""{"code":"403","msg":"无权限"}""") }
        assertEquals("无权限", e.message)
        assertEquals("403", e.tag)
        // With no msg in the body, the message falls back to a fixed default text.
        val noMsg = assertThrows(ResponseException::class.java) { app.convert<Item>("""{"code":"418"}""") }
        assertEquals("服务器错误", noMsg.message)
    }

    @Test
    fun appConverter_bodyWithoutEnvelope_isParsedWhole() {
        val list: List<Item> = app.convert("""[{"name":"a"},{"name":"b"}]""", object : TypeToken<List<Item>>() {}.type)
        assertEquals(listOf("a", "b"), list.map { it.name })
    }

    @Test
    fun appConverter_httpErrors() {
        // Non-2xx HTTP codes are mapped by range, 404 to RequestParamsException and 503 to
        // ServerResponseException, each with the code as its message, even though the bodies are
        // not JSON.
        val notFound = assertThrows(RequestParamsException::class.java) { app.convert<Item>("nope", http = 404) }
        val down = assertThrows(ServerResponseException::class.java) { app.convert<Item>("down", http = 503) }
        assertEquals(listOf("404", "503"), listOf(notFound.message, down.message))
        // a typed request's HTTP errors come from the app's own converter rules
        assertEquals(listOf(WholeEntityGsonConverter::class.java.name), listOf(notFound, down).map { it.stackTrace[0].className }.distinct())
        // A String target does not escape the rule: 404 still throws.
        assertEquals("404", assertThrows(RequestParamsException::class.java) { app.convert<String>("nope", String::class.java, 404) }.message)
    }

    @Test
    fun gsonConverter_envelopeRules() {
        val gson = GsonConverter()
        assertEquals(Item("g", 5), gson.convert<Item>("""{"code":"200","msg":"ok","data":{"name":"g","n":5}}"""))
        // A body with no code field is parsed whole as the type.
        assertEquals(Item("w", 6), gson.convert<Item>("""{"name":"w","n":6}"""))
        val e = assertThrows(ResponseException::class.java) { gson.convert<Item>("""{"code":"401","msg":"请登录"}""") }
        assertEquals("请登录", e.message)
        assertEquals("401", e.tag)
        // An empty body with HTTP 400 still gives the code as the message.
        assertEquals("400", assertThrows(RequestParamsException::class.java) { gson.convert<Item>("", http = 400) }.message)
    }
}
