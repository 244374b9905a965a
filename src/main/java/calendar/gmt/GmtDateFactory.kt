/*
 * Builds a GMTDate by reading fields from a Calendar set to the GMT zone, using the current time
 * when no millis are given.
 */
package calendar.gmt

import java.time.DayOfWeek
import java.time.Month
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtDateFactory {

    private val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun toGmtDate(millis: Long? = null): GMTDate {
        // When millis is null the Calendar keeps its creation time, which is now.
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT).also {
            millis?.let { m -> it.timeInMillis = m }
        }
        val zoneOffset = calendar[Calendar.ZONE_OFFSET].toLong()
        val dstOffset = calendar[Calendar.DST_OFFSET].toLong()
        // In the GMT zone both offsets are 0, so the timestamp below equals the input millis; for
        // example, 0L gives timestamp 0.
        val offset = zoneOffset + dstOffset
        val seconds = calendar[Calendar.SECOND]
        val minutes = calendar[Calendar.MINUTE]
        val hours = calendar[Calendar.HOUR_OF_DAY]
        // Calendar counts Sunday as 1; shift so that Monday becomes ordinal 0
        val dayOfWeek = DayOfWeek.values()[(calendar[Calendar.DAY_OF_WEEK] + 5) % 7]
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
        // Calendar.MONTH is zero-based, so 0 maps to Month.values()[0], JANUARY.
        val month = Month.values()[calendar[Calendar.MONTH]]
        val year = calendar[Calendar.YEAR]
        val timestamp = calendar.timeInMillis + offset

        return GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, timestamp)
    }
}
