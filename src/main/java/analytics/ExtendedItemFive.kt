/*
 * Screen type that passes its five values unchanged to GA4Screen.
 */
package analytics

class ExtendedItemFive(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>?,
    code: Int
) : GA4Screen(name, title, contentGroup, parameters, code)
