/*
 * Serializable pair of an OTP request id and its message.
 */
package app.auth2

import java.io.Serializable

data class MfaRequirement(
    val otpRequestId: String,
    val message: String,
) : Serializable
