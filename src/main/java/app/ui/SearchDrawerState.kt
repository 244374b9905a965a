/*
 * Builds the search results screen's side drawer. rememberSearchDrawerState creates one
 * DismissState that the drawer's open state comes from. ModalSideDrawer reads that state's isOpen
 * on each composition to decide whether the scrim and the drawer exist at all, and a tap on the
 * scrim starts the close animation in a coroutine scope owned by the drawer. DrawerBody is the
 * sheet that callers place inside drawerContent.
 */
package app.ui

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.DrawerValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.launch

/** The search results screen's side drawer state, opening from [initialValue]. */
@Composable
fun rememberSearchDrawerState(initialValue: DrawerValue): DismissState {
    // The decay spec is remembered, so the same spec is handed to the state each time.
    val decay = rememberSplineBasedDecay<Float>()
    // remember has no keys, so the state is built once; a later initialValue or decay does not
    // replace it.
    return remember { DismissState(initialValue, decay) { true } }
}

/**
 * Side drawer over [content]: while [drawerState] is open, the scrim (a tap closes the drawer) and
 * the drawer on [drawerSide]'s edge cover the content.
 */
@Composable
fun ModalSideDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier,
    drawerState: DismissState,
    drawerSide: DrawerSide,
    gesturesEnabled: Boolean,
    paneTitle: String,
    scrimColor: Color,
    windowInsets: WindowInsets,
    content: @Composable () -> Unit,
) {
    // Tap callbacks are not suspend functions, so the close animation is launched here; this scope
    // is cancelled when the drawer leaves the composition.
    val scope = rememberCoroutineScope()
    Box(modifier.fillMaxSize()) {
        // Content is drawn first, so the scrim and the drawer that follow in the Box are drawn
        // above it.
        content()
        // While the drawer is closed, neither the scrim nor the drawer is composed, so every touch
        // reaches the content.
        if (drawerState.isOpen) {
            // The tap detector is keyed on drawerState, so a new state object restarts it and a
            // tap never closes a state that has been replaced.
            Box(Modifier.fillMaxSize().background(scrimColor).pointerInput(drawerState) {
                detectTapGestures { scope.launch { drawerState.animateToClosed() } }
            })
            // DrawerSide.End aligns the drawer to the end edge, and every other side aligns it to
            // the start. The insets padding keeps the drawer clear of the given window insets, and
            // paneTitle names the pane for accessibility services.
            Box(
                Modifier.align(if (drawerSide == DrawerSide.End) Alignment.CenterEnd else Alignment.CenterStart)
                    .windowInsetsPadding(windowInsets).semantics { this.paneTitle = paneTitle },
            ) { drawerContent() }
        }
    }
}

/** The drawer's sheet, its content in a column. */
@Composable
fun DrawerBody(drawerState: DismissState, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier goes on the Surface, so the sheet's size comes from the caller.
    Surface(modifier) { Column(content = content) }
}
