package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The e-mail reception settings; campaign is whether campaign mails are received.
 */
data class MailSettingsResponse(
    @JsonField("campaign") val campaign: Boolean
)
