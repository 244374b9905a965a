/*
 * Holds an hour and minute pair whose ordering and equality both depend on exactly those two
 * values, so compareTo returns 0 exactly when equals is true.
 */
package app.location

/**
 * A time of day, compared by hours and then by minutes.
 */
class TimeOfDay(
    val hours: UInt,
    val minutes: UInt
) : Comparable<TimeOfDay> {
    override fun compareTo(other: TimeOfDay): Int {
        val currentTime = this
        val otherTime = other
        // Hours decide first and minutes only break ties, so 9:59 sorts before 10:00.
        return compareValuesBy(currentTime, otherTime, HoursSelector, MinutesSelector)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeOfDay) return false
        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hours.hashCode()
        result = 31 * result + minutes.hashCode()
        return result
    }

    override fun toString() = "GeoTime(hrs=$hours, min=$minutes)"
}
