/*
 * Pairs each notification-screen banner kind with string resources for its message and its button
 * label, which are read through the two getters.
 */
package app.notification.ui

import jp.co.ixralia.fril.R

/**
 * 通知画面のバナー表示（確認が必要な何かがあるの周知）
 */
enum class NotificationBannerType(
    private val messageResId: Int,
    private val buttonLabelResId: Int,
) {
    /**
     * The first argument is the message resource and the second is the button label, matching the
     * constructor order.
     */
    MAIL_CONFIRMATION(R.string.notification_banner_mail_confirmation_message, R.string.notification_banner_mail_confirmation_button),
    USER_RESTRICTION(R.string.notification_banner_user_restriction_message, R.string.notification_banner_user_restriction_button);

    fun getMessageResId(): Int {
        return this.messageResId
    }

    fun getButtonLabelResId(): Int {
        return this.buttonLabelResId
    }
}
