/*
 * Gson maps the response's request_id string into this single-field holder.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class PostRegistrationsPhoneNumberVerificationResponse(
    @JsonField("request_id")
    val requestId: String
)
