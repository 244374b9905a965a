/*
 * Shows an icon button on a D0_2 receiver, with a click handler that wraps onBack and is rebuilt
 * only when onBack changes.
 */
package app.ui.compose2

import androidx.compose.material.IconButton
import l0.D0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun D0_2.TopBarContent(onBack: (SearchEvent) -> Unit) {
    IconButton(
        onClick = remember(onBack) { OtherSingletonDispatchAction(onBack) },
        content = SearchComposableSingletons.iconLambda
    )
}
