/*
 * Calls updateAndroidVersion and returns success or the caught failure as a Result, rethrowing
 * cancellation so coroutines still cancel.
 */
package app.pkginfo

import app.network.ApiService
import java.util.concurrent.CancellationException

/**
 * return outcome of call()
 */
class SafeServiceCaller(val service: ApiService) {

    suspend fun call(version: String?): Result<Unit> {
        return runCatching {
            service.updateAndroidVersion(version)
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }
}
