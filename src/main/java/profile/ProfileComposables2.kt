/*
 * Shows a popup menu of sales-filter tabs that slides and expands into view. ShowActionMenu opens
 * a focusable popup at the top start and puts AnimatedFilterTabs inside it. AnimatedFilterTabs
 * shows or hides its content as the caller's MutableTransitionState changes. It hands the ALL and
 * SELL filters, half the screen width and the callback on to ProfileTabsVisibility. Any dismiss
 * request from the popup reaches the caller as ProfileAction.Refresh, so that one action both
 * closes the menu and reloads.
 */
package profile

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.expandVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.Modifier
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.window.Popup
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.FastOutLinearInEasing
import kotlin.collections.listOf

/**
 * Sets how far the tabs slide in from the left, and sets the button's own size.
 */
val ActionButtonSize = 48.dp
val ActionButtonPadding = 16.dp

@Composable
fun ShowActionMenu(
    onAction: (ProfileAction) -> Unit,
    isVisible: MutableTransitionState<Boolean>,
    isAllTabs: Boolean,
) {
    // With focusable set, the popup takes key input such as back presses, and every dismiss
    // request goes to onAction as Refresh.
    Popup(
        alignment = Alignment.TopStart,
        onDismissRequest = { onAction(ProfileAction.Refresh) },
        properties = PopupProperties(focusable = true),
    ) {
        AnimatedFilterTabs(
            isVisible,
            isAllTabs,
            onAction
        )
    }
}

@Composable
fun AnimatedFilterTabs(
    isVisible: MutableTransitionState<Boolean>,
    isAllTabs: Boolean,
    onTabSelected: (ProfileAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only these two filters are offered, in this order.
    val tabNames = listOf(SalesFilter.ALL, SalesFilter.SELL)
    // Half the screen width in dp; for example, a 360dp-wide screen gives 180.dp, which
    // ProfileTabsVisibility receives.
    val screenWidth = (LocalConfiguration.current.screenWidthDp / 2).dp
    val density = LocalDensity.current

    // The 200 ms tween applies only to the horizontal slide; the expand and fade use their default
    // specs.
    val animationSpec = tween<IntOffset>(durationMillis = 200, easing = FastOutLinearInEasing)
    // Showing and hiding follow isVisible's target state, which the caller changes; the exit only
    // fades and does not slide back.
    AnimatedVisibility(
        visibleState = isVisible,
        modifier = modifier,
        enter = slideInHorizontally(animationSpec = animationSpec) {
            // The start offset is minus one button width in pixels, so the tabs enter from the
            // left; for example, 48dp at density 2.0 gives -96 px.
            with(density) { -ActionButtonSize.roundToPx() }
        } + expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = fadeOut(),
    ) {
        ProfileTabsVisibility(isAllTabs, screenWidth, tabNames, onTabSelected)
    }
}
