/*
 * Installs one optional Google Play services module and suspends until an outcome is known. The
 * install call runs in the scope the caller supplies. The suspension resumes with
 * PlayServicesAvailable when the response's session id is 0, with the listener's terminal state
 * otherwise, or with the failure. The listener is unregistered on every one of these paths.
 */
package app.garravio

import app.itemdetail.PlayServicesInstallState
import com.google.android.gms.common.api.OptionalModuleApi
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

internal class ModuleInstallRequest(
    private val module: OptionalModuleApi,
    private val installComponent: ModuleInstaller,
) {
    /**
     * The continuation is resumed only from inside the coroutine launched in the given scope, or
     * from the catch below.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) = suspendCancellableCoroutine<PlayServicesInstallState> { continuation ->
        val listener = ModuleInstaller.InstallStateListener()
        // The class name is written out in full because this class shares the Play services
        // request's name; the listener lets later install progress be observed.
        val modulesRequest = com.google.android.gms.common.moduleinstall.ModuleInstallRequest.newBuilder()
            .addApi(module)
            .setListener(listener)
            .build()
        try {
            coroutineScope.launch {
                val client = installComponent.moduleInstallClient
                // A failing install call resumes with that exception and returns, so the listener
                // is never awaited.
                val response = try {
                    client.installModules(modulesRequest).await()
                } catch (e: Exception) {
                    Logger.d(e, "Module installation request failed.")
                    client.unregisterListener(listener)
                    continuation.resumeWithException(e)
                    return@launch
                }
                // A session id of 0 is treated as success with nothing left to wait for, so the
                // listener is dropped at once.
                if (response.sessionId == RESULT_CODE_SUCCESS) {
                    client.unregisterListener(listener)
                    continuation.resume(PlayServicesInstallState.PlayServicesAvailable)
                } else {
                    try {
                        // Otherwise the terminal state the listener completes its result with
                        // becomes the result.
                        continuation.resume(listener.result.await())
                    } catch (e: Exception) {
                        // Cancellation is logged before it is passed on; both branches resume with
                        // the exception.
                        if (e is CancellationException) {
                            Logger.d(e, "Module installation request cancelled.")
                            continuation.resumeWithException(e)
                        } else {
                            continuation.resumeWithException(e)
                        }
                    } finally {
                        client.unregisterListener(listener)
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches errors thrown while launching, before the launched body has run.
            Logger.d(e, "Module installation request failed.")
            installComponent.moduleInstallClient.unregisterListener(listener)
            continuation.resumeWithException(e)
        }
    }

    private companion object {
        const val RESULT_CODE_SUCCESS = 0
    }
}
