/*
 * Search text field that tracks its own focus from the interaction source and calls onFocused when
 * focus is gained. The focus flag feeds both the decorated field and the clear button. The clear
 * button shows only while the field is focused and holds text.
 */
package app.feature

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.clearableTextField
import app.ui.decoratedTextField
import kotlinx.coroutines.launch

/**
 * 検索フィールドのコンポーネント
 */
@Composable
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    placeholderText: String,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val isFocused = remember { mutableStateOf(false) }

    // FocusInteractionを監視してフォーカス状態を更新
    LaunchedEffect(interactionSource) {
        // Holds the Focus interactions that are still open. An Unfocus removes the Focus it pairs
        // with, so the field counts as focused while any remain.
        val interactions = mutableListOf<Interaction>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> interactions.add(interaction)
                is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            }
            // フォーカス状態を更新
            val focused = interactions.isNotEmpty()
            // フォーカスを得たときに通知
            if (!isFocused.value && focused) {
                // The call is launched as a child of the effect's coroutine. It is cancelled if
                // the effect leaves composition before it runs.
                launch { onFocused() }
            }
            isFocused.value = focused
        }
    }

    val showClearButton = isFocused.value && value.text.isNotEmpty()
    clearableTextField(
        textField = {
            decoratedTextField(
                value,
                onValueChange,
                placeholderText,
                {},
                interactionSource,
                isFocused.value
            )
        },
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 8.dp),
        visible = showClearButton,
        onClear = onClear
    )
}
