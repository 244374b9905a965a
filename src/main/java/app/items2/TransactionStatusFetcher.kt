package app.items2

import app.network.ApiService
import java.util.concurrent.CancellationException

class TransactionStatusFetcher(
    private val service: ApiService
) {
    /**
     * Calls [ApiService.deleteLike] for the item and returns
     * the item's transaction status and hashed ID from the response.
     */
    suspend fun fetchTransactionStatus(itemId: Long): Result<Pair<Int?, String?>> = runCatching {
        // Each call removes the like on the server, so repeating it is not a pure read.
        val response = service.deleteLike(itemId)
        // Both values are null when the response has no item.
        val transactionStatus = response.item?.transactionStatus
        val hashedId = response.item?.hashedId
        Pair(transactionStatus, hashedId)
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Calls [ApiService.createLike] for the item and hashed ID and returns
     * the item's transaction status and hashed ID from the response.
     */
    suspend fun fetchTransactionStatusForItem(itemId: Long, hashedId: String): Result<Pair<Int?, String?>> = runCatching {
        // Each call adds a like on the server; the hashed ID returned may differ from the one
        // sent.
        val response = service.createLike(itemId, hashedId)
        val transactionStatus = response.item?.transactionStatus
        val responseHashedId = response.item?.hashedId
        Pair(transactionStatus, responseHashedId)
    }.onFailure { if (it is CancellationException) throw it }
}
