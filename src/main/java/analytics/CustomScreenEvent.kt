package analytics

class CustomScreenEvent(
    name: String,
    title: String,
    packageName: String,
    eventParams: List<EventParam>? = null
) : Ga4Screen(name, title, packageName, eventParams)
