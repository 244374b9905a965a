package app.cashback

import app.network.ApiService
import app.paging.MutableValueSource
import app.paging.ValueSource
import cashback.TorreLioBackConfigs
import kotlinx.coroutines.flow.Flow

class CashBackRepository(
    internal val writableFlowRepository: MutableValueSource<TorreLioBackConfigs?>,
    internal val frilService: ApiService,
) : ValueSource<TorreLioBackConfigs?> {

    /**
     * Reads the current state of the shared source, so this is null until a fetch succeeds.
     */
    override val value: TorreLioBackConfigs?
        get() = writableFlowRepository.value

    override val flow: Flow<TorreLioBackConfigs?>
        get() = writableFlowRepository.flow
}
