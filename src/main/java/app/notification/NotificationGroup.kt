/*
 * Defines the app's five notification categories. Each one bundles a channel id, an importance
 * flag, a group key, a summary notification id and a deep-link URI. The display strings are held
 * as private resource ids and resolved only through getName and getGroupSummaryText, so callers
 * need a Context to get text.
 */
package app.notification

import android.content.Context
import jp.co.ixralia.fril.R

/**
 * Each entry has its own groupSummaryNotificationId, numbered 1 through 5, and its own groupKey.
 * This keeps summary notifications from different categories apart.
 */
enum class NotificationGroup(
    val channelId: String,
    val isHighImportance: Boolean,
    val groupKey: String,
    val groupSummaryNotificationId: Int,
    val useSummaryText: Boolean,
    val groupSummaryNotificationUri: String,
    private val nameResId: Int,
    private val groupSummaryFormatResId: Int,
) {
    Like(
        channelId = "like",
        isHighImportance = false,
        groupKey = "jp.co.ixralia.fril.NOTIFICATION_GROUP_LIKE",
        groupSummaryNotificationId = 1,
        useSummaryText = true,
        groupSummaryNotificationUri = "fril://notifications/user",
        nameResId = R.string.notification_like,
        groupSummaryFormatResId = R.string.notification_group_summary_like,
    ),
    /**
     * Comment and Transaction are the only entries with isHighImportance set to true.
     */
    Comment(
        channelId = "comment",
        isHighImportance = true,
        groupKey = "jp.co.ixralia.fril.NOTIFICATION_GROUP_COMMENT",
        groupSummaryNotificationId = 2,
        useSummaryText = true,
        groupSummaryNotificationUri = "fril://notifications/user",
        nameResId = R.string.notification_reply,
        groupSummaryFormatResId = R.string.notification_group_summary_comment,
    ),
    Follow(
        channelId = "follow",
        isHighImportance = false,
        groupKey = "jp.co.ixralia.fril.NOTIFICATION_GROUP_FOLLOW",
        groupSummaryNotificationId = 3,
        useSummaryText = true,
        groupSummaryNotificationUri = "fril://notifications/user",
        nameResId = R.string.notification_follow,
        groupSummaryFormatResId = R.string.notification_group_summary_follow,
    ),
    /**
     * Transaction is the only entry whose summary URI points to the transaction path rather than
     * the user path.
     */
    Transaction(
        channelId = "transaction",
        isHighImportance = true,
        groupKey = "jp.co.ixralia.fril.NOTIFICATION_GROUP_TRANSACTION",
        groupSummaryNotificationId = 4,
        useSummaryText = true,
        groupSummaryNotificationUri = "fril://notifications/transaction",
        nameResId = R.string.notification_transaction,
        groupSummaryFormatResId = R.string.notification_group_summary_transaction,
    ),
    /**
     * Other is the only entry with useSummaryText set to false.
     */
    Other(
        channelId = "other",
        isHighImportance = false,
        groupKey = "jp.co.ixralia.fril.NOTIFICATION_GROUP_OTHER",
        groupSummaryNotificationId = 5,
        useSummaryText = false,
        groupSummaryNotificationUri = "fril://notifications/user",
        nameResId = R.string.notification_others,
        groupSummaryFormatResId = R.string.notification_group_summary_others,
    );

    companion object

    fun getName(context: Context): String = context.getString(nameResId)

    /**
     * Passes count as the single format argument to the summary string resource. For example, a
     * count of 3 is substituted into that resource's format.
     */
    fun getGroupSummaryText(context: Context, count: Int): String =
        context.getString(groupSummaryFormatResId, count)
}
