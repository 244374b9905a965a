package app.location

/**
 * Selects the hours of a [TimeOfDay] for comparison.
 */
internal object HoursSelector : (TimeOfDay) -> UInt {
    /**
     * First key in TimeOfDay.compareTo, so hours always outrank minutes.
     */
    override fun invoke(time: TimeOfDay) = time.hours
}
