/*
 * Describes a notification open; a null URL or label becomes an empty string, so both click
 * parameters are always present.
 */
package analytics

class NotificationOpenEvent(
    targetUrl: String?,
    targetLabel: String?,
) : AnalyticsEvent(
    "notification_open",
    "system",
    listOf(
        "click_url".setTo(targetUrl ?: ""),
        "click_label".setTo(targetLabel ?: ""),
    ),
    null,
    "system",
    "お知らせ",
)
