/*
 * Renders one comment row in Jetpack Compose. CommentItem places a Coil-loaded avatar beside a
 * column that holds the author line (CommentBody) and a bordered box (CommentActions) with the
 * comment text, a relative timestamp, a reply label and an overflow menu. Data flows one way, from
 * an ItemHistory and flags supplied by the caller, and the reply, report, delete and click actions
 * are passed back through the caller's lambdas. The only state held here is local UI state in
 * showOptionsMenu: whether the dropdown is open and whether the report dialog is shown. Both are
 * kept with remember, so they reset when the menu leaves composition.
 */
@file:JvmName("CommentComponents")

package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.listing4.ItemHistory
import app.theme.ColorPalette
import coil.compose.AsyncImage
import android.text.format.DateUtils
import androidx.compose.material.icons.filled.MoreVert
import coil.request.ImageRequest
import java.util.Date

/**
 * When both flags are false, nothing is composed. Delete calls onDelete at once, but Report only
 * opens a confirmation dialog, and onReport runs from that dialog's confirm button.
 */
@Composable
fun showOptionsMenu(
    canReport: Boolean,
    canDelete: Boolean,
    onDelete: () -> Unit,
    onReport: () -> Unit
) {
    if (canReport || canDelete) {
        // This flag is declared outside the Box so the dialog, which is composed after the Box,
        // can read it and stay shown after the menu closes.
        var reportDialogVisible by remember { mutableStateOf(false) }
        Box(contentAlignment = Alignment.TopStart) {
            // The menu-open flag is set to true by the icon click and cleared on dismiss or after
            // either item runs.
            var expanded by remember { mutableStateOf(false) }
            Image(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = stringResource(R.string.sign_up),
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { expanded = true }
                    ),
                colorFilter = ColorFilter.tint(ColorPalette.iconTint)
            )
            // The menu shares the Box with the icon, so it opens anchored to the icon.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }) {
                // The items follow the flags: for example, canDelete = true and canReport = false
                // gives a menu with a single Delete entry.
                if (canDelete) {
                    DropdownMenuItem(
                        onClick = {
                            onDelete()
                            expanded = false
                        },
                        content = {
                            Text(stringResource(R.string.delete))
                        }
                    )
                }
                if (canReport) {
                    DropdownMenuItem(
                        onClick = {
                            reportDialogVisible = true
                            expanded = false
                        },
                        content = {
                            Text(stringResource(R.string.report_comment))
                        }
                    )
                }
            }
        }

        // Asks for confirmation before the report is sent
        if (reportDialogVisible) {
            // Tapping outside the dialog or pressing Cancel only clears the flag, so onReport runs
            // only from the confirm button.
            AlertDialog(
                onDismissRequest = { reportDialogVisible = false },
                confirmButton = {
                    TextButton(onClick = {
                        onReport()
                        reportDialogVisible = false
                    }) {
                        Text(stringResource(R.string.report))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = { reportDialogVisible = false }) {
                        Text(stringResource(R.string.cancel))
                    }
                },
                text = {
                    Text(stringResource(R.string.report_comment))
                }
            )
        }
    }
}

/**
 * Each lambda is tied to one region: thumbnailClickAction to the avatar, nameClickAction to the
 * author line, and the reply, report and delete actions to controls inside CommentActions.
 */
@Composable
fun CommentItem(
    comment: ItemHistory,
    isCurrentChat: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    isModifiable: Boolean,
    thumbnailClickAction: () -> Unit,
    nameClickAction: () -> Unit,
    replyClickAction: () -> Unit,
    reportClickAction: () -> Unit,
    deleteClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings apply outside this row's 16dp by 8dp
    // padding.
    Row(  modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The 20dp corner radius is half of the 40dp size, so the clip makes the avatar a circle.
        CommentThumbnail(
            comment = comment,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable { thumbnailClickAction() }
        )
        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            CommentBody(
                isCurrentChat = isCurrentChat,
                comment = comment,
                modifier = Modifier.clickable { nameClickAction() }
            )
            // The modifier order gives 4dp top spacing outside the 1dp border and 8dp of inner
            // padding inside it, so the border sits between the two paddings.
            CommentActions(
                comment = comment,
                isSelected = isSelected,
                isEnabled = isEnabled,
                isModifiable = isModifiable,
                replyClickAction = replyClickAction,
                reportClickAction = reportClickAction,
                deleteClickAction = deleteClickAction,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .border(1.dp, ColorPalette.cardBorder, RoundedCornerShape(8.dp))
                    .padding(8.dp)
            )
        }
    }
}
@Composable
fun CommentThumbnail(
    comment: ItemHistory,
    modifier: Modifier
) {
    // The image data comes from comment.code. The same drawable is used while loading and on
    // error, so a failed load still shows an avatar. Crop fills the circular clip without
    // letterboxing.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(comment.code).crossfade(true).build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.ic_account_box_black_40dp),
        error = painterResource(R.drawable.ic_account_box_black_40dp),
        contentScale = ContentScale.Crop
    )
}
@Composable
fun CommentActions(
    comment: ItemHistory,
    isSelected: Boolean,
    isEnabled: Boolean,
    isModifiable: Boolean,
    replyClickAction: () -> Unit,
    reportClickAction: () -> Unit,
    deleteClickAction: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The displayed text is the comment's text (name field); a null text shows as an empty
        // string.
        DisplayText(text = comment.name)
        // The 24dp minimum height keeps the row from collapsing when the reply label and menu are
        // both absent.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 24.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Content at 0.54 alpha dims the Material Text inside, such as the date and reply
            // label, because these read the default content color.
            CompositionLocalProvider(
                LocalContentAlpha provides  0.54f
            ) {
                DateLabel(comment.date)
                // Because ClickableLabel draws only when its flag is false, the reply label
                // appears only when isSelected is false.
                ClickableLabel(
                    enabled = isSelected,
                    onClick = replyClickAction
                )
                // isEnabled controls the Report entry and isModifiable controls the Delete entry.
                showOptionsMenu(
                    canReport = isEnabled,
                    canDelete = isModifiable,
                    onDelete = deleteClickAction,
                    onReport = reportClickAction
                )
            }
        }
    }
}

@Composable
fun DateLabel(
    date: Date?,
    modifier: Modifier = Modifier,
) {
    // A null date gives an empty caption. The reference time is read on each composition, so the
    // label changes only when this composable recomposes. With minute resolution, a date 90
    // seconds old gives 90000 / 60000 = 1, shown as a one-minute relative string.
    val timestampText = date?.let { ts ->
        val now = Date()
        DateUtils.getRelativeTimeSpanString(ts.time, now.time, DateUtils.MINUTE_IN_MILLIS).toString()
    }

    Text(
        text = timestampText ?: "",
        modifier = modifier,
        style = MaterialTheme.typography.caption,
    )
}

@Composable
fun ClickableLabel(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When enabled is true, nothing is composed and the label takes no space.
    if (!enabled) {
        // The keyboard controller can be null, which is why it is called with ?. below.
        val keyboardController = LocalSoftwareKeyboardController.current
        val text = stringResource(R.string.reply)
        Text(
            text = text,
            modifier = modifier.padding(start = 8.dp).clickable {
                onClick()
                // The soft keyboard is raised after the caller's reply action has run.
                keyboardController?.show()
            },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }


}

@Composable
fun DisplayText(
    text: String?,
    modifier: Modifier = Modifier
) {
    // Size, weight and family come from body1, but the color comes from the palette instead of the
    // theme's content color.
    Text(
        text = text ?: "",
        modifier = modifier,
        color = ColorPalette.commentText,
        fontSize = MaterialTheme.typography.body1.fontSize,
        fontWeight = MaterialTheme.typography.body1.fontWeight,
        fontFamily = MaterialTheme.typography.body1.fontFamily
    )
}


@Composable
fun CommentBody(
    isCurrentChat: Boolean,
    comment: ItemHistory,
    modifier: Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A dimmed person icon comes before the text only when isCurrentChat is true.
        if (isCurrentChat) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Icon(Icons.Filled.Person, contentDescription = null)
            }
        }
        // The text is taken from comment.note, and a null note shows as an empty caption.
        Text(
            text = comment.note ?: "",
            style = MaterialTheme.typography.caption
        )
    }
}
