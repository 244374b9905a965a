/*
 * Holds persistence and user-presence settings; userPresenceDisabled defaults to false.
 */
package auth.session

data class DefaultSecurityPolicy(
    val persistenceDisabledForTesting: Boolean,
    val userPresenceGracePeriod: Int,
    val userPresenceDisabled: Boolean = false
)
