package analytics

/** The GA4 tracker's other name; FirebaseAnalyticsLogger implements it. */
typealias Analytics = ViewActions
