/*
 * Holds the request_id string taken from the response body.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class RequestSmsVerificationResultResponse(
    @JsonField("request_id")
    val requestId: String
)
