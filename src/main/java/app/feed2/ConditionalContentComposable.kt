package app.feed2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.FullWidthBar

class ConditionalContentComposable(
    private val state: WalkthroughState,
    private val onEvent: (UiEvent) -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(loading: Boolean) {
        // Order matters: loading wins over the error, so the bar shows even while hasDetailError is
        // true.
        when {
            loading -> {
                FullWidthBar()
            }
            state.hasDetailError.value -> {
                LoadingIndicator()
            }
            else -> {
                // Remembered per onEvent so DetailContent gets a stable callback across
                // recompositions.
                val forwarder = remember(onEvent) { EventForwarder(onEvent) }
                DetailContent(state, forwarder)
            }
        }
    }
}
