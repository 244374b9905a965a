/*
 * Reads the kept return URI from the verification activity's route repository and passes it back
 * to that activity as a RetainUri event.
 */
package jp.co.ixralia.fril.ui.auth

class FetchRegistrationRouteLambda(private val activity: UserRegistrationVerificationActivity) {
    suspend operator fun invoke() {
        activity.handleEvent(
            UserRegistrationVerificationScreenEvent.RetainUri(
                activity.registrationRouteRepository.fetchRetainUri(),
            ),
        )
    }
}
