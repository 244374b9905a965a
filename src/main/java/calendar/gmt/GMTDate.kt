/*
 * Holds one moment split into calendar fields together with its millisecond timestamp. Ordering
 * compares only timestamp, while data-class equality compares every field.
 */
package calendar.gmt

import java.time.DayOfWeek
import java.time.Month

data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    companion object {

        // Initialised when GMTDate is first loaded, so the factory runs once for millis 0 at that
        // point.
        private val WARMUP = GmtDateFactory.toGmtDate(0L)
    }

}
