package jp.co.ixralia.fril.network.response.v4

import app.notification4.Notification
import com.google.gson.annotations.SerializedName

/**
 * One page of the notification list; nextMaxId asks for the page after it and is null on the
 * last page.
 */
data class NotificationsResult(
    @SerializedName("notifications") val notifications: List<Notification>,
    @SerializedName("next_max_id") val nextMaxId: Long?,
)
