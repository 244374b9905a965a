/*
 * Builds the comment screen's UI pieces. EmptyState shows shared empty-state content in a dimmed
 * tone. CommentInputField draws a divider and then a row with the text field, a length counter and
 * a send button. CommentList hands a LazyColumn the content built from the UI state. The input is
 * stateless: the caller owns the text, gets each edit through onTextChangedAction and gets sends
 * through clickActions as SendClickEvent carrying the current text.
 */
package app.commentlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.ui.ActionCard
import app.ui.TextFieldImpl
import app.ui.textFieldColors

/**
 * Centers the shared empty-state content on white; the caller's modifier sets size and placement.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // With LocalContentAlpha at 0.54, text and icons inside take on reduced opacity without
        // each setting its own color.
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
            content = CommentListComposables.emptyStateContent
        )
    }
}

/**
 * The caller must feed each new value from onTextChangedAction back in as commentInputValue, or
 * typing has no effect. count is the limit shown after the slash, counterColor tints only the
 * typed length, and sendEnabled and isSending go to the send button.
 */
@Composable
@JvmName("CommentInputField")
fun CommentInputField(
    isFocused: Boolean,
    commentInputValue: TextFieldValue,
    sendEnabled: Boolean,
    count: Int,
    counterColor: Color,
    onTextChangedAction: (TextFieldValue) -> Unit,
    clickActions: (CommentListEvent) -> Unit,
    isSending: Boolean,
    modifier: Modifier = Modifier
) {
    // remember keeps one FocusRequester across recompositions; a new one each time would no longer
    // match the one attached to the field.
    val focusRequester = remember { FocusRequester() }

    Divider()
    // IntrinsicSize.Min lets the inner Box's fillMaxHeight match the taller of the field and the
    // button. Bottom alignment keeps the button level with the last line as the field grows.
    Row(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives the field all the width the send button leaves.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(horizontal = 4.dp)
        ) {
            // Transparent indicator colors remove the underline in the focused, unfocused,
            // disabled and error states alike.
            TextFieldImpl(
                commentInputValue,
                onTextChangedAction,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(vertical = 12.dp)
                    .focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.body1,
                placeholder = CommentListComposables.inputPlaceholder,
                colors = ColorDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
            // Typed length (in the counter color) against the limit
            Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                Text(
                    text = buildAnnotatedString {
                        // The count is in characters of the text; for example, 12 typed with a
                        // limit of 100 renders "12 / 100" with only 12 in counterColor.
                        withStyle(SpanStyle(color = counterColor)) {
                            append(commentInputValue.text.length.toString())
                        }
                        append(" / ")
                        append(count.toString())
                    },
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // Keying on commentInputValue rebuilds the lambda when the text changes; without it the
        // button would send the text captured when it was first remembered.
        val onSendClick = remember(clickActions, commentInputValue) {
            { clickActions(CommentListEvent.SendClickEvent(commentInputValue.text)) }
        }
        // The send button is at least 70dp wide and sized to its content.
        ActionCard(
            onSendClick,
            Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 70.dp),
            sendEnabled,
            isSending,
            content = CommentListComposables.sendButtonContent
        )
    }
    if (isFocused) {
        // The Unit key runs this once while isFocused stays true. Leaving the if removes the
        // effect, so it fires again only after isFocused goes false and back to true.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun CommentList(
    uiState: CommentListState,
    clickActions: (CommentListEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The items are added by CommentListContentBuilder from uiState and clickActions.
    LazyColumn(
        modifier = modifier.background(Color.White),
        content = CommentListContentBuilder(uiState, clickActions)
    )
}
