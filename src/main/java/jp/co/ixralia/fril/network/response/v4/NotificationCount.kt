package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

/**
 * Answer to the unread-notification count call: one count per kind, named as the call's
 * me/order/official latest-id parameters.
 */
data class NotificationCount(
    @SerializedName("me") val me: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("official") val official: Int,
)
