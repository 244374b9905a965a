/*
 * Builds coloured alert banners. Alert turns a message and an optional title into the main
 * content, picks an icon by type, and hands everything to AlertScaffold. AlertScaffold draws a
 * Surface in the type's background colour, with an optional border, and lays out AlertContent
 * inside it. The action slot uses AlertActionButton, a TextButton without the minimum touch-target
 * enlargement. AlertTextButton wraps that button with a bold label and a help icon.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.CheckIconHolder.getCheckIcon
import app.icons.ChevronRightIcon
import app.icons.CloseIcon
import app.icons.InfoOutline
import app.icons.WarningOutlinedIconHolder.getWarningOutlinedIcon
import app.icons.help
import app.theme.ColorDefaults
import app.theme.ColorPalette

/**
 * The default icon is chosen from style on each composition. Passing null drops both the icon and
 * its 8dp gap, because AlertContent adds the gap only when a leading slot exists.
 */
@Composable
@JvmName("Alert")
fun Alert(
    style: NoticeStyle,
    message: String,
    modifier: Modifier = Modifier,
    shape: Shape = ComponentDefaults.defaultShape,
    elevation: Dp = ComponentDefaults.borderWidth,
    size: AlertSize = AlertSize.Large,
    action: AlertAction? = null,
    onClick: (() -> Unit)? = null,
    icon: (@Composable () -> Unit)? = {
        Icon(
            imageVector = when (style) {
                // This when is an expression, so it must cover each AlertType and a new type needs
                // a branch here. Info and Notice share the same outline icon.
                AlertType.Success -> DefaultHolder.getCheckIcon()
                AlertType.Info -> DefaultHolder.InfoOutline
                AlertType.Notice -> DefaultHolder.InfoOutline
                AlertType.Warning -> DefaultHolder.getWarningOutlinedIcon()
            },
            contentDescription = null
        )
    },
    title: String = "",
    extra: (@Composable () -> Unit)? = null,
) {
    // onClick becomes the action handler and extra becomes the trailing slot. The elevation value
    // is forwarded and ends up as the border width.
    AlertScaffold(
        type = style,
        modifier = modifier,
        shape = shape,
        elevation = elevation,
        size = size,
        action = action,
        onAction = onClick,
        leading = icon,
        trailing = extra,
        mainContent = {
            if (title.isNotEmpty()) {
                // With the default empty title only the message is rendered; a title such as
                // "Saved" adds a bold line above it.
                Text(title, fontWeight = FontWeight.Bold)
            }
            Text(message)
        }
    )
}

/**
 * Here elevation sets the border stroke width. The Surface itself gets zero elevation, so no
 * shadow is drawn.
 */
@Composable
@JvmName("AlertScaffold")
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
    val backgroundColor = type.backgroundColor
    // a border is only drawn for a positive width
    val borderStroke = if (elevation > 0.dp) {
        // For example, 1.dp gives a 1dp stroke in the type's borderColor, while 0.dp or a negative
        // value yields null and the Surface has no border.
        BorderStroke(elevation, type.borderColor)
    } else { null }

    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = borderStroke,
        elevation = 0.dp
    ) {
        // Arguments are passed by position. trailing and leading share a type, so swapping them
        // would still compile but would move the icon to the end of the row.
        AlertContent(action, onAction, trailing, leading, size, type, mainContent)
    }
}

/**
 * The default colors are the outlined colors built from the current LocalContentColor, so the
 * button takes on the tint around it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlertActionButton(
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ColorDefaults.outlinedColors(contentColor = LocalContentColor.current),
    size: AlertSize = AlertSize.Large,
    contentPadding: PaddingValues = ComponentDefaults.defaultPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Turning the enforcement off stops Material from enlarging the button to the minimum
    // touch-target size, which keeps it compact inside the alert row.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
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
    // The content is the bold label, then a 14dp help icon, with 4dp of end padding on the text
    // between them.
    AlertActionButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        size = size,
        content = {
            Text(text, modifier = Modifier.padding(end = 4.dp), fontWeight = FontWeight.Bold)
            Icon(DefaultHolder.help, contentDescription = null, modifier = Modifier.size(14.dp))
        }
    )
}

/**
 * The alert's row: the leading icon in the type's tint, sized by [size] and on the first line;
 * the message column in the size's font; then the trailing slot and the action button (a chevron
 * for Move, a cross for Close), which calls [onAction].
 */
@Composable
private fun AlertContent(
    action: AlertAction?,
    onAction: (() -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    leading: (@Composable () -> Unit)?,
    size: AlertSize,
    type: AlertType,
    mainContent: @Composable ColumnScope.() -> Unit,
) {
    // Top alignment keeps the icon and the action button level with the first text line when the
    // message wraps onto several lines.
    Row(modifier = Modifier.padding(ComponentDefaults.defaultPadding), verticalAlignment = Alignment.Top) {
        if (leading != null) {
            CompositionLocalProvider(LocalContentColor provides type.iconTintColor) {
                Row(modifier = Modifier.size(size.iconSize)) { leading() }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
        CompositionLocalProvider(
            LocalContentColor provides ColorPalette.textPrimary,
            LocalTextStyle provides LocalTextStyle.current.copy(fontSize = size.fontSize),
        ) {
            // weight(1f) gives the text column all the width left after the icon, the trailing
            // slot and the button, which pushes those to the end.
            Column(modifier = Modifier.weight(1f), content = mainContent)
        }
        trailing?.invoke()
        if (action != null) {
            // The button appears whenever an action is set; if onAction is null, a click does
            // nothing.
            AlertActionButton(onClick = { onAction?.invoke() }, size = size) {
                Icon(
                    imageVector = when (action) {
                        AlertAction.Move -> DefaultHolder.ChevronRightIcon
                        AlertAction.Close -> DefaultHolder.CloseIcon
                    },
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize),
                )
            }
        }
    }
}
