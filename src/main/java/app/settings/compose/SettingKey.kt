package app.settings.compose

/**
 * The push notification switches that the settings list shows, one for each field of the
 * notification settings.
 */
enum class SettingKey {
    Like,
    Comment,
    Follow,
    Order,
    Admit,
    Payment,
    Shipping,
    NekoposuPost,
    Receive,
    Review,
    OrderComment,
    Discount,
    Broadcast,
    Authenticity,
    SearchQuery,
}
