package analytics

/**
 * Adds nothing to Ga4Screen, so only the constructor arguments set it apart.
 */
internal class ScreenEventI4(name: String, title: String, screenId: String, params: List<EventParam>?, autoSetPreviousScreen: Int) :
    Ga4Screen(name, title, screenId, params, autoSetPreviousScreen)
