/*
 * Calls the sign-out endpoint with the stored title and turns the outcome into a Result.
 * Cancellation is rethrown so the calling coroutine still stops.
 */
package registration

import app.network.ApiService
import datastore.EncryptedDataStore
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class SignOutRepository(
    private val frilService: ApiService,
    private val encryptedDataStore: EncryptedDataStore
) {
    suspend fun signOut(): Result<Unit> = runCatching {
        frilService.signOut(encryptedDataStore.title)
    }.fold(
        onSuccess = { response ->
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                // A response that is not 2xx becomes a failure that carries the response in an
                // HttpException.
                Result.failure(HttpException(response))
            }
        },
        onFailure = { e ->
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    )
}
