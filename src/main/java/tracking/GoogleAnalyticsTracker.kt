package tracking

/** The Google Analytics tracker: who the user is, for every hit that follows. */
interface GoogleAnalyticsTracker {
    fun setUserId(userId: Int?)

    fun setUserProperty(dimension: CustomDimension)
}
