/*
 * Passes the caller's screen name, title, package name and params to GA4Screen, with defaultFlags
 * defaulting to 0.
 */
package analytics

class CustomScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null,
    defaultFlags: Int = 0
) : GA4Screen(name, title, packageName, eventParams, defaultFlags)
