/*
 * Fetches cashback configs from the service and publishes them into the repository's shared
 * writable source, which CashBackRepository exposes to readers. A successful response has each
 * body entry copied into a TorreLioBackConfig. A non-successful response is logged and clears the
 * value. A thrown exception other than cancellation is logged and also clears it. The returned
 * Result carries the raw response or the exception.
 */
package app.cashback

import cashback.TorreLioBackConfigs
import cashback.TorreLioBackConfigs.TorreLioBackConfig
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

class CashBackConfigFetchJob(
    private val repository: CashBackRepository,
) {
    suspend fun run(): Result<*> {
        val writableFlowRepository = repository.writableFlowRepository
        return runCatching {
            repository.frilService.getTorreLioBack()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // A null body publishes null, the same value an error response leaves, so readers
                // cannot tell an empty body from a failed fetch.
                val cashBackConfigs = response.body()?.let { body ->
                    TorreLioBackConfigs(
                        torreLioBackConfigs = body.torreLioBackConfigs.map { config ->
                            TorreLioBackConfig(
                                startAt = config.startAt,
                                endAt = config.endAt,
                                torreLioBackRate = config.torreLioBackRate,
                                itemCount = config.itemCount,
                            )
                        },
                    )
                }
                writableFlowRepository.value = cashBackConfigs
            } else {
                Logger.w(
                    response.message(),
                    response.errorBody()?.string()
                )
                writableFlowRepository.value = null
            }
        }.onFailure { exception ->
            if (exception is CancellationException) throw exception
            Logger.error(exception)
            // Any other exception, including one from the mapping above, also clears the configs, so
            // readers see null instead of stale data.
            writableFlowRepository.value = null
        }
    }
}
