package token

/**
 * The tokens that the token endpoint issued; expiresAt is in epoch milliseconds.
 */
class TokenResponse(
    val accessToken: String?,
    val idToken: String?,
    val refreshToken: String?,
    val expiresAt: Long?
)
