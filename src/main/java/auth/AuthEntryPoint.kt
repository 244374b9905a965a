package auth

import jp.co.ixralia.fril.model.UserModel
import user.AuthRepository

/**
 * Entry point through which the app graph pulls the session's authentication and user model from
 * the current session component; the component must implement it.
 */
interface AuthEntryPoint {
    fun authRepository(): AuthRepository
    fun userModel(): UserModel
}
