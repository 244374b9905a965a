/*
 * Immutable value type carrying the request id string for a phone number verification.
 */
package app.verification3

data class PostRegistrationsPhoneNumberVerification(
  val requestId: String,
)
