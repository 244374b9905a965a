package app.outlet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passed to clearAndSetSemantics so the banner list's own semantics are dropped.
 */
class SemanticsClearer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Sets no properties, so the cleared node exposes no semantics.
    }
}
