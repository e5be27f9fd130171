/*
 * Converts between epoch-millisecond timestamps, ISO-style strings with a 'T' separator and
 * numeric zone offset, and display strings such as yyyy-MM-dd HH:mm:ss. Every call builds a new
 * SimpleDateFormat in the default locale and time zone, so no formatter object is shared between
 * callers. Several ISO parsers pass the parsed Date through its toString text and a UK-locale
 * pattern before formatting. The object also turns integer durations into clock-style or Chinese
 * hour/minute/second text, names the weekday in Chinese, and compares an expiry day with the
 * current time. Parse failures reach the caller as ParseException.
 */
package com.weltevex.manqu.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * These patterns back long2Month, long2HHMM and the two expiry checks.
     */
    private val monthFormat: String = "yyyy-MM"
    private val hhmmssFormat: String = "yyyy-MM-dd HH:mm:ss"
    private val hhmmFormat: String = "yyyy-MM-dd HH:mm"
    private val dayFormat: String = "yyyy-MM-dd"

    /**
     * Formats the instant in the default time zone as year and month; 0 counts as "no value" and
     * gives an empty string.
     */
    fun long2Month(mm: Long): String {
        val format = SimpleDateFormat(monthFormat)
        val date = Date(mm)
        return if (mm == 0L) "" else format.format(date)
    }

    fun long2HHMM(mm:Long): String {
        val format = SimpleDateFormat(hhmmFormat)
        val date = Date(mm)
        return if (mm == 0L) "" else format.format(date)
    }

    fun dealWithTDateToYMDHMS(oldDateStr:String): String{

        // The Z pattern letter reads a numeric offset such as +0800 after the milliseconds.
        var dateUse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(oldDateStr)
        var df = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        // Date.toString prints English day and month names in the default zone, which is why the
        // parsing pattern pins Locale.UK.
        var date = df.parse(dateUse.toString())
        val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The result is local wall time, so the input's own offset does not appear in the output.
        return targetFormat.format(date)
    }

    fun dealDateFormat(oldDateStr: String): String{
        val dateUse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(oldDateStr)
        val df = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        val date = df.parse(dateUse.toString())
        val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return targetFormat.format(date)
    }

    /**
     * Reads local wall time in the default zone and writes it with .000 milliseconds and the
     * device's numeric offset, for example +0800.
     */
    fun dealDateFormatReverse(oldDateStr: String):String{
        // 先解析为Date
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .parse(oldDateStr)
        // 再格式化为目标字符串
        val targetFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        return  targetFormat.format(date)
    }

    fun dealDateLong(oldDateStr: String):Long{
        val dateUse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(oldDateStr)
        val df = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        val date = df.parse(dateUse.toString())
        // The !! relies on parse throwing on bad input rather than returning null.
        return date!!.time
    }

    fun dealWithTDateToYMD(oldDateStr:String): String {
        var dateUse = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(oldDateStr)
        var df = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        var date = df.parse(dateUse.toString())
        val targetFormat = SimpleDateFormat("yyyy-MM-dd")

        return targetFormat.format(date)
    }

    //yyyy-MM-dd 转 MM-dd ..
    fun dealDateMD(oldDateStr:String): String {
        // The input is read as local midnight of that day before month and day are printed.
        var dateUse = SimpleDateFormat("yyyy-MM-dd").parse(oldDateStr)
        var df = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        var date = df.parse(dateUse.toString())
        val targetFormat = SimpleDateFormat("MM-dd")

        return targetFormat.format(date)
    }

    //时间long 转 MM-dd ..
    fun dealLongTOMD(oldDateStr:Long): String {
        var  date = Date(oldDateStr)
        val targetFormat = SimpleDateFormat("MM-dd")
        return targetFormat.format(date)
    }


    //时间long 转 string ..
    fun dealLongToStr(dateStr:Long,format :String): String {
        var  date = Date(dateStr)
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        val targetFormat = SimpleDateFormat(format)
        return targetFormat.format(date)
    }

    // 一个日期转换为另一个日期
    fun dealOldStrToNewStr(oldDateStr: String, oldDateFormat : String, newDateFormat: String):String{
        // Both patterns use the default zone, so only the text layout changes, not the instant.
        val oldDate = SimpleDateFormat(oldDateFormat).parse(oldDateStr)
        val newDate = SimpleDateFormat(newDateFormat).format(oldDate)
        return newDate
    }

    fun  dealStrToLong(format: String,timeStr: String):Long{
        // timeStr is interpreted in the default time zone.
        return SimpleDateFormat(format).parse(timeStr).time
    }


    /**
     * Splits progress in base 60: h is progress/60, reduced modulo 60 once it reaches 60, m is
     * progress%60 and t is progress/3600. For example, 125 gives 02:05 and 3725 gives 01:02:05.
     */
    fun progress2Time(progress :Int): String{
        var h = progress/60
        var hStr = h.toString()
        if(h < 10) {
            hStr = "0"+hStr
        } else if (h>= 60) {
            var hh = h%60
            hStr =  if(hh < 10) {
                "0"+hh
            }else
                hh.toString()
        }

        var m = progress%60
        var mStr = m.toString()
        if(m < 10) {
            mStr = "0"+mStr
        }

        var t = progress/3600
        var tStr = t.toString()
        var res = ""
        // With no full 3600 units, only the two lower fields are shown.
        if(t == 0) {
            res = "$hStr:$mStr"
        }else {
            if (t < 10) {
                tStr = "0" + tStr
                res = "$tStr:$hStr:$mStr"
            } else res = "$tStr:$hStr:$mStr"
        }

        return res
    }


    /**
     * 时间转换
     */
    fun timeConversion(time:Int): String {
        //time 为多少秒
        var h = 0 //时
        // Worked values: 3725 gives h=1, f=2, ff=5, shown as 1时2分5秒; 7200 gives hh=0, shown as 2时;
        // 45 gives 45秒.
        var hh = time % 3600
        var f = 0 //分
        var ff = 0 //秒
        if (time >= 3600){
            h = time / 3600
            if (hh != 0){
                if (hh >= 60){
                    f = hh / 60
                    ff = hh % 60
                    if (ff == 0){
                        ff = 0
                    }

                } else {
                    ff = hh
                }
            }else {
                ff = 0
            }
        }else {
            f = time / 60
            ff = time % 60
            if (ff ==0){
                ff = 0
            }
        }
        // Components equal to zero are left out, so 0 or a negative input yields an empty string.
        return if (h > 0){
                if (f > 0){
                    if (ff > 0){
                        "$h" + "时" + "$f" + "分" + "$ff" + "秒"
                    }else {
                        "$h" + "时" + "$f" + "分"
                    }
                }else {
                    if (ff > 0){
                        "$h" + "时" + "$ff" + "秒"
                    }else {
                        "$h" + "时"
                    }
                }
            } else {
                if (f > 0){
                    if (ff > 0){
                        "$f" + "分" + "$ff" + "秒"
                    }else {
                        "$f" + "分"
                    }
                }else {
                    if (ff > 0){
                        "$ff" + "秒"
                    }else {
                        ""
                    }
                }
            }
    }

    /**
     * The expiry day is read as local midnight T. The result is true when now lies in a closed
     * one-day window starting at T minus 7, 3 or 1 days. The millisecond products stay within Int
     * range.
     */
    private  fun determineBeforeExpiration(expiredTime:String):Boolean{
        var time = dealStrToLong(dayFormat, expiredTime)
        //过期前7天
        var t7 = time- 7*24*60*60*1000
        //过期前3天
        var t3 = time- 3*24*60*60*1000
        var td = time-24*60*60*1000

        val now = System.currentTimeMillis()

        // Both ends of each window are inclusive, so a moment exactly one day after t7 still
        // matches.
        if(t7 <= now && now<=(t7+24*60*60*1000)) return true
        if(t3 <= now && now<=(t3+24*60*60*1000)) return true
        if(td <= now && now<=(td+24*60*60*1000)) return true

        return false
    }

    private fun determineAfterExpiration(expiredTime:String):Boolean{
        var time = dealStrToLong(dayFormat, expiredTime)
        val now = System.currentTimeMillis()
        // This is true from local midnight at the start of the expiry day onward, so the expiry
        // day itself already counts as expired.
        if(now > time) return true
        return false
    }

    fun getDayOfWeek(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        // Uses the default Calendar and time zone; the else branch only makes the when on Int
        // exhaustive.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }


}
