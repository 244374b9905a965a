/*
 * Shares a ScrollToTopDispatcher with descendants through a composition local. ScrollToTopEffect
 * keeps one remembered responder, mirrors the enabled lambda into it through a snapshot flow, and
 * registers it with the current dispatcher while composed; without a ProvideScrollToTop above, the
 * dispatcher is null and nothing is registered.
 */
@file:JvmName("ScrollToTopKt")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalDispatcher = staticCompositionLocalOf<ScrollToTopDispatcher?> { null }

@Composable
fun ProvideScrollToTop(
    dispatcher: ScrollToTopDispatcher,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalDispatcher provides dispatcher,
        content = content
    )
}

@Composable
fun ScrollToTopEffect(
    enabled: () -> Boolean,
    onScrollToTop: suspend () -> Unit,
) {
    // The responder is created once, so it calls through this state to reach the latest handler.
    val currentOnScrollToTop by rememberUpdatedState(onScrollToTop)
    val responder = remember {
        ScrollToTopDispatcher.Responder(
            scrollToTop = { currentOnScrollToTop() },
            initialEnabled = enabled()
        )
    }
    LaunchedEffect(enabled) {
        snapshotFlow(enabled).collect(EnabledCollector<Boolean>(responder))
    }
    val dispatcher = LocalDispatcher.current
    DisposableEffect(dispatcher, ResponderEffect(dispatcher, responder))
}
