package auth

import jp.co.ixralia.fril.model.UserModel
import user.GuestUserRegistryRepository

/**
 * Entry point through which the app graph pulls the session's guest user registry (its auth
 * repository) and user model from the current session component; the component must implement it.
 */
interface AuthEntryPoint {
    fun authRepository(): GuestUserRegistryRepository
    fun userModel(): UserModel
}
