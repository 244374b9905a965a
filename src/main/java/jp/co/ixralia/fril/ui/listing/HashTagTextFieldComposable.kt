/*
 * Hosts a platform EditText inside Compose as a text field with optional hashtag handling, and
 * keeps its text in step with a text source supplied by the caller. The EditText is built once and
 * kept. A remembered watcher records each edit in textState and passes it on, while the
 * LaunchedEffect pushes outside text into the view through syncWithText. textState holds the text
 * last shown, so both paths can skip work and an outside change is not echoed back. The view gets
 * a back-press modifier so the key reaches the activity dispatcher.
 */
package jp.co.ixralia.fril.ui.listing

import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.listing2.EditTextProvider
import app.listing2.EditTextWatcher
import app.listing2.HighlightSpanToggle
import app.listing2.ValueFocusChangeListener
import jp.co.ixralia.fril.corecomponent.component.utils.general.HashTagTextWatcher
import app.theme.ColorPalette

@Composable
internal fun hashTagTextField(
    text: () -> String,
    onTextChanged: (String) -> Unit,
    highlight: Boolean,
    maxLength: Int,
    textSize: Float,
    placeholder: String,
    inputType: Int,
    hashTagEnabled: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier,
) {
    val textState = remember { mutableStateOf(text()) }
    // These are kept current so the long-lived view and watcher call the latest callbacks without
    // being rebuilt.
    val onTextChangedState = rememberUpdatedState(onTextChanged)
    val onFocusChangedState = rememberUpdatedState(onFocusChanged)
    val watcher = remember { EditTextWatcher(textState, onTextChangedState) }
    val context = LocalContext.current
    // The EditText is built once with no keys, so hashTagEnabled, maxLength, textSize, placeholder
    // and inputType are read only at first composition.
    val editText: EditText = remember {
        EditText(context).apply {
            gravity = Gravity.TOP or Gravity.START
            background = null
            if (hashTagEnabled) {
                addTextChangedListener(HashTagTextWatcher(this, null))
            }
            // The length filter is set before the text, so an initial text longer than maxLength
            // is cut: with maxLength 10 and a 15-character start text, the view shows 10
            // characters.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))

            val initText = text()
            setText(initText)
            setSelection(getText().length)
            // Only a change in length is detected here. The field's own watcher is not attached
            // yet, so the trimmed text is reported by hand.
            if (getText().length != initText.length) {
                val updatedText = getText().toString()
                textState.value = updatedText
                onTextChangedState.value(updatedText)
            }
            addTextChangedListener(watcher)

            setTextSize(textSize)
            setHint(placeholder)
            setHintTextColor(ColorPalette.BrownOpacity50.toArgb())
            this.inputType = inputType
            onFocusChangeListener = ValueFocusChangeListener(onFocusChangedState)
        }
    }
    // Restarts when the text lambda instance changes, and follows the string it returns meanwhile.
    LaunchedEffect(text) {
        snapshotFlow { text() }.collect { newText ->
            editText.syncWithText(watcher, textState, newText, onTextChangedState)
        }
    }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val factory = remember(editText) { EditTextProvider(editText) }
    // A new update lambda is made only when highlight changes.
    val update: (EditText) -> Unit = remember(highlight) { HighlightSpanToggle(highlight) }
    AndroidView(
        factory = factory,
        modifier = modifier
            .fillMaxWidth()
            .backPressedHandler(dispatcher),
        update = update
    )
}

/**
 * Shows a text set from outside the field: the field's own watcher is held off while it is set,
 * so only a change made by the other listeners (the hashtag watcher) is reported back.
 */
private fun EditText.syncWithText(
    watcher: EditTextWatcher,
    textState: MutableState<String>,
    newText: String,
    onTextChanged: State<(String) -> Unit>,
) {
    // Skips text equal to what the view already shows, such as the value the watcher has just
    // reported.
    if (newText == textState.value) return
    removeTextChangedListener(watcher)
    setText(newText)
    setSelection(getText().length)
    val shownText = getText().toString()
    textState.value = shownText
    addTextChangedListener(watcher)
    if (shownText != newText) onTextChanged.value(shownText)
}
