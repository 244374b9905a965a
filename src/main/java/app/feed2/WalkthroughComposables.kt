@file:JvmName("WalkthroughComposables")

package app.feed2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/** The suggest step: the suggestions for the typed text; a tap closes the keyboard and searches it. */
@Composable
fun WalkthroughContent(state: WalkthroughState, onAction: (UiEvent) -> Unit, modifier: Modifier = Modifier) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LazyColumn(modifier, content = remember(state, onAction, keyboardController, focusManager) { LazyListContent2(state, ItemClickAction(keyboardController, focusManager, onAction)) })
}
