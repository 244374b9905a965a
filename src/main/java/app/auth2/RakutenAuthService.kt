package app.auth2

import jp.co.ixralia.fril.ui.auth.ProfileSyncAction

/**
 * Return type is Any?, so callers must cast the result themselves.
 */
interface RakutenAuthService {
    fun linkAccount(
        openId: String,
        raeAccessToken: String,
        email: String,
        profileSyncAction: ProfileSyncAction,
    ): Any?
}
