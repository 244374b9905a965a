package app.notification4

import com.google.gson.annotations.SerializedName

/**
 * One entry of the notification list. typeId names its ContactMethod; url is the page or app
 * link that a tap opens; createdAt is an ISO-8601 time; imageUrl is the row's picture, null for
 * the kind's icon.
 */
data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("url") val url: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("image_url") val imageUrl: String?,
)
