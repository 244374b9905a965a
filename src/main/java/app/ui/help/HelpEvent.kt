package app.ui.help

import jp.co.ixralia.fril.ui.help.HelpEntry

/** Events sent from the help screen. */
sealed interface HelpEvent {
    data object NavigateUp : HelpEvent

    /**
     * Carries the tapped entry so the handler can act on it.
     */
    data class TransactionItemClicked(val item: HelpEntry.TransactionItem) : HelpEvent
}
