/*
 * Holds two small view helpers. One stops an EditText from raising the soft keyboard on focus; it
 * calls the platform setter by reflection and falls back to clearing the input type. The other
 * converts dp to pixels using the screen density.
 */
package com.weltevex.manqu.utils

import android.content.Context
import android.os.Build
import android.text.InputType
import android.widget.EditText
import java.lang.reflect.InvocationTargetException

object DisplayUtils {
    fun setSoftInputMethod(ed: EditText) {
        val methodName: String?
        methodName = when {
            // API 16 and later expose setShowSoftInputOnFocus, 14 and 15 the older name, and
            // earlier levels get a null name that leads to the TYPE_NULL fallback.
            Build.VERSION.SDK_INT >= 16 -> {
                "setShowSoftInputOnFocus"
            }

            Build.VERSION.SDK_INT >= 14 -> {
                "setSoftInputShownOnFocus"
            }

            else -> {
                null
            }
        }
        if (methodName == null) {
            ed.inputType = InputType.TYPE_NULL
        } else {
            try {
                val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                    methodName,
                    Boolean::class.javaPrimitiveType
                )
                setShowSoftInputOnFocus.isAccessible = true
                setShowSoftInputOnFocus.invoke(ed, false)
            } catch (e: NoSuchMethodException) {
                // Only a missing method falls back to TYPE_NULL; the other reflection failures are
                // just printed, and keyboard behaviour stays unchanged.
                ed.inputType = InputType.TYPE_NULL
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将 dp 转为 px
     */
    fun dp2px(context: Context, dp:Float): Float{
        // For example, a density of 2.0 turns 16 dp into 32 px.
        return dp * context.resources.displayMetrics.density
    }
}
