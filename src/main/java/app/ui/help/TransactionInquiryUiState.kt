package app.ui.help

import jp.co.ixralia.fril.ui.help.HelpEntry

/**
 * 내거래 조회 화면 상태
 */
data class TransactionInquiryUiState(
    val items: List<HelpEntry.TransactionItem> = emptyList(),
    val isLoading: Boolean = false,
    val isFirstLoading: Boolean = true
)
