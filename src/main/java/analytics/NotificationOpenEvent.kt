package analytics

/**
 * A null URL or label is sent as an empty string, so both keys are always present.
 */
class NotificationOpenEvent(
    targetUrl: String?,
    targetLabel: String?,
) : AnalyticsEvent(
    name = "notification_open",
    label = "system",
    parameterList = listOf(
        "click_url".setTo(targetUrl ?: ""),
        "click_label".setTo(targetLabel ?: ""),
    ),
    params = null,
    category = "system",
    screen = "お知らせ",
)
