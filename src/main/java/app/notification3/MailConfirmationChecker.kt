package app.notification3

import app.network.ApiService

/**
 * Whether the signed-in user still has to confirm the mail address: the user-confirmed call
 * answers false until it is confirmed.
 */
class MailConfirmationChecker(private val frilService: ApiService) {
    suspend fun isConfirmationRequired(): Result<Boolean> = runCatching { !frilService.confirmUser().result }
}
