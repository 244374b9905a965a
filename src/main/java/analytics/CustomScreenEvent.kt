package analytics

class CustomScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParameter>? = null
) : GA4Screen(name, title, packageName, eventParams)
