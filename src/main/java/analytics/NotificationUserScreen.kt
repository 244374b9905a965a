/*
 * Screen event with fixed name, title and content group, exposed as one companion instance.
 */
package analytics

class NotificationUserScreen:GA4Screen(name="notification_user", title="お知らせ_あなた宛", contentGroup="お知らせ") {
    companion object {
        val event = NotificationUserScreen()
    }
}
