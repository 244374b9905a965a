package app.ui

import androidx.compose.ui.text.TextLayoutResult

private class IgnoreActionLambda : Function1<TextLayoutResult, Unit> {
    /**
     * Serves as a no-op callback.
     */
    override fun invoke(it: TextLayoutResult) {
        // Deliberately ignores the value.
    }
}
