/*
 * Wraps on-demand Play services module installs around one GoogleApiAvailability instance and one
 * ModuleInstallClient built from the application context, which CheckApiAvailabilityLambda reads
 * back through this object. checkAvailability runs that check on the IO dispatcher.
 * InstallStateListener turns streamed status updates into one CompletableDeferred that either
 * completes with a success state or fails with a cancelled or failed exception.
 */
package app.garravio

import app.component.BaseApplication
import logging.Logger
import app.itemdetail.PlayServicesInstallState
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import jp.co.ixralia.fril.model.item.PlayServicesModuleInstallCancelledException
import jp.co.ixralia.fril.model.item.PlayServicesModuleInstallFailedException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A helper class used for installing Play Services feature modules on demand.
 */
class ModuleInstaller(val context: BaseApplication) {
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    val moduleInstallClient: ModuleInstallClient = ModuleInstall.getClient(context)

    /**
     * Check the availability of ModuleInstall API.
     */
    suspend fun checkAvailability() {
        // The check runs on the IO dispatcher; any failure from the check propagates to
        // the caller.
        withContext(Dispatchers.IO) {
            // Passes this installer so the lambda can read its client, context and availability
            // instance.
            CheckApiAvailabilityLambda(this@ModuleInstaller).invoke()
        }
    }

    class InstallStateListener : InstallStatusListener {

        /**
         * Only the cancelled, completed and failed states below settle this; other states leave it
         * pending, and a second completion attempt on a settled deferred is ignored.
         */
        val result = CompletableDeferred<PlayServicesInstallState>()

        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {

            // Progress is the percentage of bytes downloaded, for example 512 of 2048 bytes gives
            // 25; it is 0 when no progress info is reported.
            val progress = update.progressInfo?.let { (it.bytesDownloaded * 100 / it.totalBytesToDownload).toInt() } ?: 0
            val state = update.installState

            Logger.debug("Progress: $progress, State: $state")

            when (state) {

                // cancelled
                3 -> {
                    Logger.w("Module installation request cancelled.")
                    result.completeExceptionally(PlayServicesModuleInstallCancelledException("Module installation request cancelled."))
                }

                // completed
                4 -> result.complete(PlayServicesInstallState.PlayServicesCompleted)

                // failed
                5 -> {
                    val errorCode = update.errorCode
                    Logger.w("Failed to install module. Error code: $errorCode")
                    result.completeExceptionally(PlayServicesModuleInstallFailedException(errorCode, "The installation of the module failed. ErrorCode: $errorCode"))
                }
            }
        }
    }
}
