// Stand-in for the Tooltip library (com.drake.tooltip): a short Toast on the application context
// from any thread.
package com.drake.tooltip

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun toast(msg: CharSequence?) {
    val app = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application
    val show = Runnable { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}
