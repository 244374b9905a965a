/*
 * Removes the background from an image at a URI with the segmenter client from
 * SubjectSegmenterHolder, and installs that segmenter's Play Services module. removeBackground
 * runs segmentation on the IO dispatcher and sends any failure through toInstallError.
 * toInstallError checks module availability and device stats again to pick a more specific
 * exception. ensureModuleInstalled runs the install request under a mutex and retries install
 * failures. Both public methods return Result, but coroutine cancellation is rethrown rather than
 * wrapped.
 */
package app.garravio

import android.graphics.Bitmap
import android.net.Uri
import app.component.BaseApplication
import app.constants.AppServices
import app.device.StorageRepository
import logging.Logger
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.model.item.BackgroundRemovalMissingModuleException
import jp.co.ixralia.fril.model.item.BackgroundRemovalOpenGlEsNotAvailableException
import jp.co.ixralia.fril.model.item.BackgroundRemovalTemporarilyUnavailableException
import jp.co.ixralia.fril.model.item.PlayServicesModuleInstallFailedException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BackgroundRemovalModule(
    private val playServicesModuleInstaller: ModuleInstaller,
    private val deviceRepository: StorageRepository,
    private val subjectSegmenter: SubjectSegmenterHolder,
    private val context: BaseApplication,
) {
    private val segmenterSession = subjectSegmenter.client
    /**
     * Held across the availability check and the install request, so concurrent
     * ensureModuleInstalled calls run one install at a time.
     */
    private val installState = Mutex()

    private fun Bitmap.sameContent(other: Bitmap): Boolean {
        require(this.width > 0 && this.height > 0) { "width and height must be > 0" }
        require(other.width > 0 && other.height > 0) { "width and height must be > 0" }
        return this.width == other.width && this.height == other.height && this.sameAs(other)
    }

    private fun requireValidBitmap(bitmap: Bitmap?) {
        requireNotNull(bitmap) { "bitmap must not be null." }
        require(bitmap.width > 0 && bitmap.height > 0) { "width and height must be > 0." }
    }

    suspend fun removeBackground(sourceUri: Uri): Result<Bitmap> {
        return withContext(AppServices.io) {
            runCatching {
                // fromFilePath reads the image through the application context, and await suspends
                // until the segmentation task completes.
                val removedSubject = segmenterSession.process(InputImage.fromFilePath(context, sourceUri))
                    .await()

                return@runCatching removedSubject.foregroundBitmap
            }.getOrElse { e ->
                Logger.d(e, "Failed to remove the subject.")

                // Rethrown so that a cancelled caller is not reported as a failed Result.
                if (e is CancellationException) {
                    throw e
                }

                // Every other failure is returned as the classified error.
                return@withContext Result.failure(toInstallError(e))
            }.let { result ->
                Result.success(result)
            }
        }
    }

    suspend fun ensureModuleInstalled(): Result<Any?> {
        return flow<Result<Any?>> {
            installState.withLock {
                playServicesModuleInstaller.checkAvailability()

                withContext(AppServices.io) {
                    // The request is invoked with the withContext coroutine scope, and its return
                    // value becomes the success payload.
                    ModuleInstallRequest(segmenterSession, playServicesModuleInstaller)(this)
                }.let { state ->
                    emit(Result.success(state))
                }
            }
        }.retryWhen { cause: Throwable, attempt: Long ->
            Logger.d(cause, "Failed to install the module. Attempt: $attempt")
            // attempt starts at 0, so install failures retry at attempts 0, 1 and 2, giving at
            // most four runs with a one-second pause between them; any other error stops at once.
            if (cause is PlayServicesModuleInstallFailedException && attempt < 3) {
                delay(1000L)
                true
            } else {
                false
            }
        }.catch { cause ->
            Logger.d(cause, "Failed to install the module.")

            if (cause is CancellationException) {
                throw cause
            }
            // Non-cancellation errors, including exhausted retries, become the single failure
            // value that first() returns.
            emit(Result.failure(cause))
        }
            .flowOn(AppServices.io)
            .first()
    }

    /**
     * Module availability is checked first, so a missing module takes precedence over the ML Kit
     * error code or the GL version.
     */
    private suspend fun toInstallError(throwable: Throwable): Throwable {
        try {
            playServicesModuleInstaller.checkAvailability()
            val installStatus = withContext(AppServices.io) {
                CheckModulesAvailableLambda(playServicesModuleInstaller, segmenterSession)()
            }
            if (installStatus == 1 || installStatus == 2) {
                return BackgroundRemovalMissingModuleException(installStatus)
            }
        } catch (exception: Exception) {
            // If the availability check itself fails, that exception is returned in place of the
            // original error.
            return exception
        }

        // When device stats are not loaded, the version reads as 0, so any error other than
        // UNAVAILABLE maps to the OpenGL exception.
        return when {
            throwable is MlKitException && throwable.errorCode == MlKitException.UNAVAILABLE -> {
                BackgroundRemovalTemporarilyUnavailableException()
            }

            // Background removal needs OpenGL ES 3.1 or later
            (deviceRepository.lazyStats.value?.reqGlEsVersion ?: 0) < 0x30001 -> BackgroundRemovalOpenGlEsNotAvailableException(
                deviceRepository.lazyStats.value?.glEsVersion ?: ""
            )

            else -> throwable
        }
    }
}
