/*
 * Builds alert dialogs in Compose. AlertDialog puts its dismiss and confirm buttons into one
 * action row and hands everything to BasicAlertDialog. BasicAlertDialog opens a Dialog window and
 * draws a private surface that stacks the title, body and buttons in a column. The public
 * AlertDialogSurface is a thin Surface wrapper with theme defaults; it defaults to the theme
 * background colour, while the dialogs default to the theme surface colour.
 */
@file:JvmName("AlertDialogKt")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
@JvmName("AlertDialogSurface")
fun AlertDialogSurface(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    color: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    // tonalElevation is passed to the Material Surface as its elevation, and contentColor defaults
    // to the colour that contentColorFor pairs with the chosen background.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = tonalElevation,
        content = content
    )
}

@Composable
private fun AlertDialogSurface(
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    title: @Composable (() -> Unit)?,
    text: @Composable ColumnScope.(Modifier) -> Unit,
    shape: Shape,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp
) {
    // This overload is picked over the public one because it takes the buttons, title and body
    // slots instead of a single content lambda.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = tonalElevation
    ) {
        // タイトル・本文・ボタンを縦に並べる
        Column {
            // A null title draws nothing, so the body starts at the top of the surface.
            title?.invoke()
            // The body gets a weight with fill = false, so it may shrink to leave room for the
            // title and buttons when height is limited, but does not stretch when short; this
            // works only if the body applies the modifier it is given.
            text(Modifier.weight(1f, fill = false))
            buttons()
        }
    }
}

@Composable
@JvmName("AlertDialog")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable ColumnScope.(Modifier) -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 16.dp,
    properties: DialogProperties = DialogProperties()
) {
    // The buttons slot is built here from dismissButton and confirmButton, so callers of
    // AlertDialog never lay out the action row themselves.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = { AlertDialogActions(dismissButton = dismissButton, confirmButton = confirmButton) },
        modifier = modifier,
        title = title,
        text = text,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        properties = properties,
    )
}

@Composable
@JvmName("BasicAlertDialog")
fun BasicAlertDialog(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    title: @Composable (() -> Unit)? = null,
    text: @Composable ColumnScope.(Modifier) -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 16.dp,
    properties: DialogProperties = DialogProperties()
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // containerColor becomes the surface color, and the caller's modifier sizes the surface
        // inside the dialog window, not the window itself.
        AlertDialogSurface(
            buttons = buttons,
            modifier = modifier,
            title = title,
            text = text,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AlertDialogActions(
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit
) {
    // FlowRow moves buttons onto a new line when they don't fit the width; spacedBy with
    // Alignment.End keeps 8 dp gaps and pushes the group to the right edge.
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
    ) {
        // Dismiss is emitted before confirm, so with end alignment confirm sits rightmost; a null
        // dismissButton leaves confirm alone.
        dismissButton?.invoke()
        confirmButton()
    }
}
