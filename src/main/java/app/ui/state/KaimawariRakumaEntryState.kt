package app.ui.state

import app.itemdetail.ItemDetailPayload

/**
 * Both subtypes carry the same fields; only the subtype tells the two entries apart.
 */
sealed class KaimawariRakumaEntryState {

    data class KaimawariEntryUiState(
        val maxValue: Int = 0,
        val campaigns: List<ItemDetailPayload.Campaign> = emptyList(),
    ) : KaimawariRakumaEntryState()

    data class RakumaEntryUiState(
        val maxValue: Int = 0,
        val campaigns: List<ItemDetailPayload.Campaign> = emptyList(),
    ) : KaimawariRakumaEntryState()
}
