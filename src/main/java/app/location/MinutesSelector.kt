package app.location

/**
 * Selects the minutes of a [TimeOfDay] for comparison.
 */
internal object MinutesSelector : (TimeOfDay) -> UInt {
    /**
     * Second key in TimeOfDay.compareTo, used only when the hours are equal.
     */
    override fun invoke(time: TimeOfDay) = time.minutes
}
