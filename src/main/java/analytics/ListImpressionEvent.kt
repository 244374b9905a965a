package analytics

/**
 * Screen-style impression event handed straight to GA4Screen.
 */
class ListImpressionEvent(
    name: String,
    title: String,
    autoSetPreviousScreen: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, autoSetPreviousScreen, parameters)
