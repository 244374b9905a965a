package app.notification

import android.content.Context
import androidx.core.content.ContextCompat
import jp.co.ixralia.fril.R

/**
 * The kind of a listed notification, from its type id, with the label and colour that the list
 * shows over its icon. Ids the app doesn't know are OTHER.
 */
enum class ContactMethod(
    val id: Int,
    private val labelResId: Int,
    private val colorResId: Int,
) {
    OTHER(0, R.string.notification_others, R.color.color_grey_fill),
    LIKE(1, R.string.notification_like, R.color.color_pink_fill),
    COMMENT(2, R.string.notification_reply, R.color.color_blue_fill),
    FOLLOW(3, R.string.notification_follow, R.color.color_green_fill),
    TRANSACTION(4, R.string.notification_transaction, R.color.color_orange_fill),
    CUSTOM_MESSAGE(5, R.string.notification_others, R.color.color_grey_fill),
    CUSTOM_URL_SCHEME(6, R.string.notification_others, R.color.color_grey_fill);

    fun label(context: Context): String = context.getString(labelResId)

    fun labelColor(context: Context): Int = ContextCompat.getColor(context, colorResId)

    companion object {
        fun fromId(id: Int): ContactMethod = entries.firstOrNull { it.id == id } ?: OTHER
    }
}
