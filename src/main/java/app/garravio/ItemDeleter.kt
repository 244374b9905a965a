/*
 * Wraps the API delete call in a Result, carrying the response's result flag on success.
 */
package app.garravio

import app.network.ApiService
import java.util.concurrent.CancellationException

class ItemDeleter(private val service: ApiService) {
    suspend fun deleteItem(id: Long): kotlin.Result<Boolean> {
        return try {
            kotlin.Result.success(service.deleteItem(id).result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown; every other throwable becomes a failure.
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
    }
}
