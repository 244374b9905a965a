package analytics

/**
 * Adds no behaviour and passes all four arguments straight to GA4Screen.
 */
class ScreenEventVariantD(
    screenName: String,
    screenTitle: String,
    contentGroup: String,
    params: List<EventParameter>?,
) : GA4Screen(screenName, screenTitle, contentGroup, params)
