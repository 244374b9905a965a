/*
 * Holds a signature, its request time and device info together.
 */
package app.auth2

data class MessageAuthentication(
    val signature: String,
    val requestTime: String,
    val deviceInfo: String,
)
