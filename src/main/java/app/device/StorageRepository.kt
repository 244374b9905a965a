package app.device

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.content.Context
import android.os.storage.StorageManager
import app.allocation.StorageInfo
import app.component.BaseApplication
import app.constants.AppServices
import logging.Logger
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Repository that fetches the allocatable storage bytes of the device and logs failures.
 *
 * @property context Application context used to access [StorageManager].
 */
class StorageRepository(
    private val context: BaseApplication,
) {

    /**
     * Lazily initialized on first access.
     */
    val lazyStats: Lazy<ConfigurationInfo?> = lazy {
        // Resolved only on first access; null when the platform offers no such service.
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.deviceConfigurationInfo
    }

    /**
     * Fetches allocatable storage bytes using Android's StorageManager API.
     *
     * The function:
     * - Uses the first storage volume's UUID (or falls back to the default UUID).
     * - Executes the operation on [AppServices.io].
     *
     * @return [Result] containing [StorageInfo] if successful, otherwise a failure Result.
     *         Failures of the allocation query are logged; cancellations are rethrown.
     */
    suspend fun fetchAllocatableBytes(): Result<StorageInfo> {
        // The storage query can block, so it runs on AppServices.io rather than the
        // caller's dispatcher.
        return withContext(AppServices.io) {
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_SERVICE) as StorageManager?
                    ?: return@withContext Result.failure(
                        Throwable("No storageStatsManager")
                    )
            // An empty volume list yields a failure Result rather than an exception.
            val storageVolume =
                storageStatsManager.storageVolumes.firstOrNull()
                    ?: return@withContext Result.failure(
                        Throwable("No storageVolume")
                    )
            // The primary volume may report a null uuid; that case maps to
            // StorageManager.UUID_DEFAULT.
            val uniqueStorageUuid = storageVolume.uuid?.let(UUID::fromString)
                ?: StorageManager.UUID_DEFAULT

            // Query errors become a failed Result instead of propagating to the caller.
            runCatching {
                StorageInfo(
                    allocatableBytes = storageStatsManager.getAllocatableBytes(uniqueStorageUuid)
                )
            }.apply {
                // Cancellation must be rethrown so the coroutine stops; capturing it in a Result
                // would hide cancellation.
                exceptionOrNull()?.takeIf { cause ->
                    cause is CancellationException
                }?.let {
                    throw it
                }
                // Any other failure is logged and still returned as the failed Result.
                exceptionOrNull()?.let {
                    Logger.logException(it)
                }
            }
        }
    }

}
