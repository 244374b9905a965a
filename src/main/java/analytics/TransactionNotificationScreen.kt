/*
 * Subclasses GA4Screen with a name, screen name and content group, and keeps one shared preset for
 * the transaction notification screen.
 */
package analytics

class TransactionNotificationScreen(
    name: String,
    screenName: String,
    contentGroup: String
) : GA4Screen(
    name, screenName, contentGroup
) {
    companion object {
        val TRANSACTION_NOTIFICATION_SCREEN = TransactionNotificationScreen(
            "notification_transaction",
            "お知らせ_取引",
            "お知らせ"
        )
    }
}
