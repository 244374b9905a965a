package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * Whether SMS verification is complete, read from the "verified" key.
 */
data class SmsVerificationStatusResponse(
    @JsonField("verified")
    val isVerified: Boolean
)
