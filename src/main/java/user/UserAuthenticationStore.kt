package user

/**
 * Where the login is kept between launches: [save] on login, [load] to read it back (null when no
 * one is logged in), [clear] on logout. [migrateLegacyToken] moves a token kept by older versions of
 * the app into the current store; the app runs it once at start.
 */
interface UserAuthenticationStore {
    fun migrateLegacyToken()

    fun clear()

    fun save(authentication: Authentication)

    fun load(): Authentication?
}
