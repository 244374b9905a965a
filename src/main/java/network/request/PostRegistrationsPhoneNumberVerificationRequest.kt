package network.request

import com.google.gson.annotations.SerializedName as JsonField

/** Body asking for a verification code to be sent to a phone number by SMS or voice message. */
data class PostRegistrationsPhoneNumberVerificationRequest(
    @JsonField("phone_number") val phoneNumber: String?,
    @JsonField("verification_type") val verificationType: String?,
    val openid: String?,
)
