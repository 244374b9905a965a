package app.garravio

import logging.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.AvailabilityException
import jp.co.ixralia.fril.model.item.PlayServicesModuleApiAvailabilityException
import kotlinx.coroutines.tasks.await

/**
 * Checks that Google Play services and the ModuleInstall API are available.
 */
class CheckApiAvailabilityLambda(private val installer: ModuleInstaller) {
    suspend operator fun invoke() {
        val errorCode = installer.googleApiAvailability.isGooglePlayServicesAvailable(
            installer.context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // Play services must be present at this version before the module API itself is queried.
        if (errorCode != ConnectionResult.SUCCESS) {
            throw PlayServicesModuleApiAvailabilityException(errorCode)
        }
        runCatching {
            installer.googleApiAvailability.checkApiAvailability(installer.moduleInstallClient).await()
        }.recoverCatching { e ->
            // failures are logged and mapped; the recovered result is then read and rethrown
            val error = when (e) {
                is AvailabilityException -> {
                    Logger.error(e, "Requested api ModuleInstallClient is unavailable.")
                    // Replaces the generic exception with one carrying the connection result error
                    // code for the ModuleInstall client.
                    PlayServicesModuleApiAvailabilityException(e.getConnectionResult(installer.moduleInstallClient).errorCode)
                }
                else -> {
                    Logger.error(e, "Failed to check api ModuleInstallClient availability.")
                    e
                }
            }
            // Rethrowing inside recoverCatching yields a failed Result, which getOrThrow rethrows
            // from invoke.
            throw error
        }.getOrThrow()
    }
}
