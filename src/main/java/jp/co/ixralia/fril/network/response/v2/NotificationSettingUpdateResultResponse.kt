/*
 * Carries only the boolean under the "result" key of a reply.
 */
package jp.co.ixralia.fril.network.response.v2

import com.google.gson.annotations.SerializedName as JsonField

data class NotificationSettingUpdateResultResponse(
    @JsonField("result") val result: Boolean
)
