/*
 * Date helpers that read the clock and turn formatted strings into epoch milliseconds.
 */
package app.util

import android.text.TextUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    fun currentTimeMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * Reads the text in GMT rather than the device zone, and returns null for an empty string or
     * after a ParseException; for example, "1970-01-02" with "yyyy-MM-dd" gives 86400000.
     */
    fun parseDate(dateString: String, format: String): Long? {
        if (TextUtils.isEmpty(dateString)) {
            return null
        }

        val df: DateFormat = SimpleDateFormat(format, Locale.getDefault())
        df.timeZone = TimeZone.getTimeZone("GMT")
        var date: Date? = null
        try {
            date = df.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date?.time
    }
}
