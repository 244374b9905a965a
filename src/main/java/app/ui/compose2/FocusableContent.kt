/*
 * Shows a search bar bound to the owner's items and moves keyboard focus into it when it first
 * enters composition.
 */
package app.ui.compose2

import G1.K_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

@Composable
fun FocusableContent(
    owner: SearchState,
    onChange: (K_2) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered so the modifier and the effect use the same requester on every recomposition.
    val focusRequester = remember { FocusRequester() }
    SearchBar(
        state = owner.items,
        onStateChange = onChange,
        onActiveChange = remember(onChange) { StateInitAction(onChange) },
        onDismiss = onDismiss,
        modifier = Modifier.focusRequester(focusRequester),
        null,
        false
    )
    // The effect runs after the composition that attached the requester, and it runs again only if
    // its key changes, so focus is requested on entry and not on each recomposition.
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}
