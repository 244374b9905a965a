/*
 * An email address paired with whether it is verified.
 */
package app.identity

data class Email(
    val address: String,
    val verified: Boolean
)
