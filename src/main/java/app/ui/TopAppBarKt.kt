/*
 * Builds the app's top bar on the material TopAppBar. TopAppBar takes a plain title and an up
 * action and delegates to TopAppBarLayout. TopAppBarLayout accepts composable slots, drops the
 * navigation slot when none is given, and routes actions through TopAppBarSlot. Colors default to
 * the palette's bar background, with the content color derived from it.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ColorPalette

@Composable
internal fun TopAppBar(
    title: String,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ColorPalette.barBackground,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The title string is wrapped in Text and the up action becomes a NavigateUpButton, so this
    // variant always fills the navigation slot.
    TopAppBarLayout(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = { NavigateUpButton(navigateUp) },
        content = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}

@Composable
internal fun TopAppBarLayout(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)?,
    content: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = ColorPalette.barBackground,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {
    // This call resolves to the imported material TopAppBar, whose composable title,
    // navigationIcon and actions parameters these named arguments match.
    TopAppBar(
        title = { title() },
        modifier = modifier,
        navigationIcon = if (navigationIcon != null) {
            { navigationIcon() }
        } else {
            // Passing null rather than an empty lambda lets the material bar lay out the title
            // without the icon area.
            null
        },
        actions = { TopAppBarSlot(content).invoke(this) },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}

/**
 * Forwards onClick and modifier directly to IconButton.
 */
@Composable
internal fun NavigateUpButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {}
}
