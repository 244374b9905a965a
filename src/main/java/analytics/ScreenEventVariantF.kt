package analytics

/**
 * Adds no behaviour and passes all four arguments straight to Ga4Screen.
 */
class ScreenEventVariantF(
    screenName: String,
    screenTitle: String,
    contentGroup: String,
    params: List<EventParameter>?,
) : Ga4Screen(screenName, screenTitle, contentGroup, params)
