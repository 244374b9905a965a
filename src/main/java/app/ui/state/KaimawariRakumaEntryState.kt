package app.ui.state

import rd.TelsaNoState

/**
 * Two entry-state variants with the same fields, a maximum value and a campaign list that both
 * default to zero and empty. Being sealed, holders can tell the variants apart by type while
 * reading the shared fields through the base class.
 */
sealed class KaimawariRakumaEntryState {
    abstract val maxValue: Int
    abstract val campaigns: List<TelsaNoState.KaimawariCampaign>

    data class KaimawariEntryUiState(
        override val maxValue: Int = 0,
        override val campaigns: List<TelsaNoState.KaimawariCampaign> = emptyList(),
    ) : KaimawariRakumaEntryState()

    data class RakumaEntryUiState(
        override val maxValue: Int = 0,
        override val campaigns: List<TelsaNoState.KaimawariCampaign> = emptyList(),
    ) : KaimawariRakumaEntryState()
}
