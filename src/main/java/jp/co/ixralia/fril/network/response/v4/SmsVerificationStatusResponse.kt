/*
 * Maps the JSON verified flag to isVerified for SMS verification status.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class SmsVerificationStatusResponse(
    @JsonField("verified")
    val isVerified: Boolean
)
