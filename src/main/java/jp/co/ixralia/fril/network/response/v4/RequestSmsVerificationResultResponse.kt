package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * requestId is non-null and has no default.
 */
data class RequestSmsVerificationResultResponse(
    @JsonField("request_id")
    val requestId: String
)
