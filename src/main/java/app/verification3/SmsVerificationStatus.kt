/*
 * Immutable value type holding a single flag for whether verification has completed.
 */
package app.verification3

data class SmsVerificationStatus(
  val isVerified: Boolean
)
