package analytics

/**
 * Screen-style impression event handed straight to Ga4Screen.
 */
class BannerImpressionEvent(
    name: String?,
    title: String?,
    autoSetPreviousScreen: String? = null,
    parameters: List<EventParam>? = null
) : Ga4Screen(name, title, autoSetPreviousScreen, parameters)
