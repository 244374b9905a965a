package app.search2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.CoroutineScope

// Scrolls the text field back to its start.
internal class DelayedStateCoroutine(private val scrollState: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls by minus the current offset, so the position ends at 0 whatever it was.
        scrollState.scrollBy(0f - scrollState.value)
    }

}
