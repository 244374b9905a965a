package jp.co.ixralia.fril.ui.itemdetail

/**
 * The point-back campaign widget of the item detail: hidden, shown as unavailable (campaigns of
 * another site), or shown with the campaigns there are to enter.
 */
data class TelsaNoCampaignUiState(
    val isVisible: Boolean = false,
    val isAvailable: Boolean = true,
    val kaimawariName: String = "",
    val rakumaCount: Int = 0,
    val kaimawariCount: Int = 0,
    val entryKind: EntryKind = EntryKind.NONE,
) {
    enum class EntryKind { NONE, RAKUMA, KAIMAWARI, BOTH }

    companion object {
        val HIDDEN = TelsaNoCampaignUiState()
        val UNAVAILABLE = TelsaNoCampaignUiState(isVisible = true, isAvailable = false)
    }
}
