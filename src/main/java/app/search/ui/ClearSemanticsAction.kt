package app.search.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// No-op semantics block passed to clearAndSetSemantics.
class ClearSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no properties, so the cleared node exposes no semantics at all.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
