package app.location

import app.constants.GeoConstants
import app.telemetry.AnalyticsRatLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeCalculator {
    companion object {

        /**
         * Create a [SimpleDateFormat] object to use in date comparisons.
         *
         * @param format The desired date format.
         * @return The [SimpleDateFormat].
         */
        fun createDateFormat(format: String): SimpleDateFormat =
            try {
                // Falls back to Locale.US only if the default locale throws NullPointerException.
                SimpleDateFormat(format, Locale.getDefault())
            } catch (_: NullPointerException) {
                SimpleDateFormat(format, Locale.US)
            }

        /**
         * Transforms a [Date] into a [TimeOfDay].
         *
         * @param date The [Date] to include.
         * @return The [TimeOfDay]
         */
        fun toGeoTime(date: Date) =
            try {
                // Builds a new formatter for each field in the default time zone, so "HH" gives 0
                // to 23. Any failure is logged and replaced by GeoConstants.DEFAULT_GEO_TIME.
                TimeOfDay(
                    createDateFormat("HH").format(date).toUInt(),
                    createDateFormat("mm").format(date).toUInt()
                )
            } catch (e: Exception) {
                val logger = AnalyticsRatLogger()
                logger.log(e, "An error occurred when getting the GeoTime.")
                GeoConstants.DEFAULT_GEO_TIME
            }

        /**
         * Calculates the time between the start hour and end hour by subtracting
         * the start hour from the end hour.
         *
         * @param startHour The hour used as the start day comparison.
         * @param endHour The hour used to compare the [startHour] day.
         * @return The time difference in minutes, or 0 if it could not be calculated.
         */
        fun minutesBetween(
            startHour: TimeOfDay,
            endHour: TimeOfDay
        ): Long {
            return try {
                val dateFormat = createDateFormat("HH:mm")
                // Values are not zero-padded: 9 and 5 become "9:5", which parsing still accepts.
                val dateStartHour = dateFormat.parse("${startHour.hours}:${startHour.minutes}")
                val dateEndHour = dateFormat.parse("${endHour.hours}:${endHour.minutes}")
                // Both strings parse to the same epoch day, so the difference never wraps past
                // midnight. 9:30 to 17:45 is 29,700,000 ms, which is 495 minutes. 22:00 to 2:00
                // gives -1200.
                val timeDifference = dateEndHour.time - dateStartHour.time
                // Integer division drops partial minutes.
                return (timeDifference / 1000) / 60
            } catch (e: Exception) {
                AnalyticsRatLogger().log(e, "An error occurred when getting the time range.")
                // An error returns 0, the same result as two equal times.
                0
            }
        }
    }
}
