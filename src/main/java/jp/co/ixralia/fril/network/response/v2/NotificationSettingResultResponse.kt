/*
 * Wraps the settings under the "settings" key, which may be null.
 */
package jp.co.ixralia.fril.network.response.v2

import com.google.gson.annotations.SerializedName as JsonField

data class NotificationSettingResultResponse(
    @JsonField("settings") val settings: NotificationSettingResponse?
)
