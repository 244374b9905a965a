package analytics

/**
 * Thin pass-through to GA4Screen; defaultFlags has no default and must be given.
 */
class DynamicScreenEvent(
    name: String,
    title:String,
    contentGroup:String,
    parameters: List<EventParameter>? = null,
    defaultFlags: Int
): GA4Screen(name, title, contentGroup, parameters, defaultFlags)
