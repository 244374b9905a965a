package analytics

/**
 * Adds nothing to GA4Screen, so only the constructor arguments set it apart.
 */
internal class ScreenEventI4(name: String, title: String, screenId: String, params: List<EventParameter>?, autoSetPreviousScreen: Int) :
    GA4Screen(name, title, screenId, params, autoSetPreviousScreen)
