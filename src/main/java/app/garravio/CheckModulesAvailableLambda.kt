package app.garravio

import kotlinx.coroutines.tasks.await

/**
 * Checks whether the given optional module is available; returns 0 when it is,
 * otherwise the reported availability status.
 */
class CheckModulesAvailableLambda(
    private val installer: ModuleInstaller,
    private val module: com.google.android.gms.common.api.OptionalModuleApi
) {
    suspend operator fun invoke(): Int {
        val response = (installer.moduleInstallClient.areModulesAvailable(module)).await()
        // A module that is available is reported as 0, otherwise the API's availability status is
        // returned as is.
        return if (response.areModulesAvailable()) 0 else response.availabilityStatus
    }
}
