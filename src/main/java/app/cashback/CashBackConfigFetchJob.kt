package app.cashback

import app.logging.Logger
import cashback.CashBackConfigs
import cashback.CashBackConfigs.CashBackConfig

class CashBackConfigFetchJob(
    private val repository: CashBackRepository,
) {
    /**
     * The returned Result holds the raw response or the thrown exception; the mapped configs only
     * reach the repository.
     */
    suspend fun run(): Result<*> {
        val writableFlowRepository = repository.writableFlowRepository
        return runCatching {
            repository.frilService.getTorreLioBackConfigs()
        }.onSuccess { response ->
            if (response.status.isSuccess()) {
                val cashBackConfigs = response.body()?.let { body ->
                    CashBackConfigs(
                        cashBackConfigs = body.torreLioBackConfigs.map { config ->
                            CashBackConfig(
                                startAt = config.startAt,
                                endAt = config.endAt,
                                cashBackRate = config.torreLioBackRate,
                                itemCount = config.itemCount,
                            )
                        },
                    )
                }
                // A success status with an empty body stores null, the same as a failed call.
                writableFlowRepository.setValue(cashBackConfigs)
            } else {
                Logger.warn(
                    response.status.description,
                    response.errorDetail()
                )
                // A non-success status clears the stored configs instead of keeping the previous
                // value.
                writableFlowRepository.setValue(null)
            }
        }.onFailure { exception ->
            Logger.error(exception)
            // Any exception, including one from the mapping above, also clears the configs, so
            // readers see null instead of stale data.
            writableFlowRepository.setValue(null)
        }
    }
}
