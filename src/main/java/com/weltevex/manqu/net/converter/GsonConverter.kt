/*
 * Converts response bodies with a null-serializing Gson, reading the body's "data" value first and
 * parsing the whole body instead whenever that step throws.
 */
package com.weltevex.manqu.net.converter

import com.drake.net.convert.JSONConvert
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import org.json.JSONObject

class GsonConverter : JSONConvert(success = "200","code","msg") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> String.parseBody(succeed: Type): R? {
        return try {
            gson.fromJson(JSONObject(this).getString("data"), succeed)
        } catch (e: Exception) {
            gson.fromJson(this, succeed)
        }
    }

}
