/*
 * Asks the storage repository for allocatable bytes and reduces the outcome to a
 * StorageCheckResult: StorageFull below 5 MiB, Available otherwise, or Error carrying the failure
 * message.
 */
package app.storage

import app.allocation.StorageInfo
import app.device.StorageRepository

class StorageCheckUseCase(
    private val deviceRepository: StorageRepository,
) {

    suspend fun checkStorage(): StorageCheckResult {
        return deviceRepository.fetchAllocatableBytes().fold(
            onSuccess = { storageInfo ->
                if (storageInfo.allocatableBytes < MINIMUM_REQUIRED_BYTE_SIZE) {
                    StorageCheckResult.StorageFull(storageInfo)
                } else {
                    StorageCheckResult.Available
                }
            },
            onFailure = {
                StorageCheckResult.Error(it.message ?: "NULL")
            }
        )
    }

    sealed interface StorageCheckResult {
        data class StorageFull(val info: StorageInfo) : StorageCheckResult
        object Available : StorageCheckResult
        data class Error(val reason: String) : StorageCheckResult
    }

    companion object {
        // 5 MiB
        private const val MINIMUM_REQUIRED_BYTE_SIZE = 5242880L
    }
}
