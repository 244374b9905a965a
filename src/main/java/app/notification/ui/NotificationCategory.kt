/*
 * Defines the notification categories: each carries a title string resource, a type string and a
 * fallback icon drawable.
 */
package app.notification.ui

import jp.co.ixralia.fril.R

/**
 * Declaration order is the tab order, because NotificationTabBadge looks categories up by their
 * position in entries. Reordering entries changes the title each tab shows.
 */
enum class NotificationCategory(
    private val titleResId: Int,
    private val notificationType: String,
    private val defaultIconResId: Int,
) {
    /** 個人アカウントに関する通知 */
    USER(R.string.notification_category_user_title, "me", R.drawable.img_notification_default_user),

    /**
     * 注文に関する通知
     */
    ORDER(R.string.notification_category_order_title, "order", R.drawable.img_notification_default_user),

    /**
     * お知らせ通知
     */
    OFFICIAL(R.string.notification_category_official_title, "official", R.drawable.img_notification_default_official);

    fun getTitleResId(): Int {
        return this.titleResId
    }

    fun getNotificationType(): String {
        return this.notificationType
    }

    /**
     * USER and ORDER both return the same user drawable.
     */
    fun getDefaultIconResId(): Int {
        return this.defaultIconResId
    }
}
