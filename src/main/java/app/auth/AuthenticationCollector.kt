package app.auth

/**
 * Ignores the incoming event and returns a new one built from flag.
 */
class AuthenticationCollector(
    private val flag: Boolean,
) : suspend (AuthenticationEvent) -> AuthenticationEvent {

    // Replaces any incoming event with one carrying [flag]
    override suspend operator fun invoke(value: AuthenticationEvent): AuthenticationEvent {
        return AuthenticationEvent(flag)
    }

}
