package app.cashback

import app.flow.Flow3
import app.network.ApiService
import app.paging.ValueSource
import app.repository.WritableFlowRepository
import cashback.CashBackConfigs

class CashBackRepository(
    internal val writableFlowRepository: WritableFlowRepository<CashBackConfigs?>,
    internal val frilService: ApiService,
) : ValueSource<CashBackConfigs?> {

    /**
     * Reads the current state of the shared flow, so this is null until a fetch succeeds.
     */
    override val value: CashBackConfigs?
        get() = writableFlowRepository.flow.value

    override val flow: Flow3<CashBackConfigs?>
        get() = writableFlowRepository.flow
}
