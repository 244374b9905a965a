package analytics2

/**
 * A filter used to determine whether an [Event] is accepted.
 */
internal interface EventFilter {

    /**
     * Should an [Event] be accepted.
     *
     * @param event [Event] to filter
     * @return accept
     */
    fun accept(event: Event, preferences: EmptyParameters): Boolean
}
