package app.notification3

import app.network.ApiService

/**
 * Whether the signed-in user's account is restricted.
 */
class UserRestrictionFetcher(private val frilService: ApiService) {
    suspend fun isUserRestricted(): Result<Boolean> = runCatching { frilService.getRestrictedStatus().isRestricted }
}
