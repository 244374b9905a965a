/*
 * Immutable value type carrying the request id string of an SMS verification.
 */
package app.verification3

data class RequestSmsVerificationResult(
  val requestId: String
)
