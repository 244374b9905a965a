package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.CheckIconHolder
import app.icons.HelpIcon
import app.icons.InfoOutlineIcon
import app.icons.WarningOutlinedIconHolder
import app.theme.ColorDefaults

/**
 * Alert with an optional bold title above the message; the default icon is picked by type, and
 * passing null for icon leaves the leading slot empty.
 */
@Composable
fun Alert(
    type: AlertType,
    message: String,
    modifier: Modifier = Modifier,
    shape: Shape = defaultShape,
    elevation: Dp = defaultBorderWidth,
    size: AlertSize = AlertSize.Large,
    action: AlertAction? = null,
    onAction: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = {
        Icon(
            imageVector = when (type) {
                // The when has no else branch, so adding an AlertType value fails to compile until
                // it gets an icon here.
                AlertType.Success -> CheckIconHolder
                AlertType.Info -> InfoOutlineIcon
                AlertType.Notice -> InfoOutlineIcon
                AlertType.Warning -> WarningOutlinedIconHolder
            },
            contentDescription = null
        )
    },
    title: String = "",
    extra: (@Composable () -> Unit)? = null,
) {
    // extra becomes the trailing slot and icon the leading one.
    AlertScaffold(
        type = type,
        modifier = modifier,
        shape = shape,
        elevation = elevation,
        size = size,
        action = action,
        onAction = onAction,
        leading = icon,
        trailing = extra,
        mainContent = {
            if (title.isNotEmpty()) {
                // The title line is shown only for a non-empty title, so the default "" gives a
                // message-only alert.
                Text(title, fontWeight = F1.F_2.i)
            }
            Text(message)
        }
    )
}

@Composable
fun AlertScaffold(
    type: AlertType,
    modifier: Modifier = Modifier,
    shape: Shape,
    elevation: Dp,
    size: AlertSize = AlertSize.Large,
    action: AlertAction? = null,
    onAction: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    mainContent: @Composable ColumnScope.() -> Unit
) {
    val backgroundColor = type.getBackgroundColor()
    // a border is only drawn for a positive width
    val borderStroke = if (elevation > 0.dp) {
        BorderStroke(elevation, type.getBorderColor())
    } else { null }

    // Surface elevation is fixed at 0.dp, so the alert never casts a shadow whatever elevation is
    // passed.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = borderStroke,
        elevation = 0.dp
    ) {
        AlertContent(action, onAction, trailing, leading, size, type, mainContent)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlertActionButton(
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ColorDefaults.outlinedColors(contentColor = LocalContentColor.current),
    size: AlertSize = AlertSize.Large,
    contentPadding: PaddingValues = defaultContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Turning off minimum interactive size enforcement lets the button keep the size set by
    // AlertSize instead of being padded up to the touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        ButtonComposable(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            size = size,
            contentPadding = contentPadding,
            content = content
        )
    }
}

@Composable
fun AlertTextButton(
    text: String,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ColorDefaults.outlinedColors(),
    size: AlertSize = AlertSize.Large,
) {
    // Label followed by a 14dp help icon, with 4dp between them.
    AlertActionButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        size = size,
        content = {
            Text(text, modifier = Modifier.padding(end = 4.dp), fontWeight = F1.F_2.i)
            Icon(HelpIcon, contentDescription = null, modifier = Modifier.size(14.dp))
        }
    )
}
