/*
 * Mirrors a Compose-observed string property into an Android EditText and keeps the shared text
 * state in step. sync collects a snapshotFlow of target, so it suspends for as long as its
 * coroutine runs. Around each write the watcher is detached, so the programmatic replace does not
 * come back as a user edit.
 */
package app.listing2

import android.text.Selection
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.reflect.KProperty0

class EditTextSyncLambda(
    private val target: KProperty0<String>,
    private val editText: EditText,
    private val watcher: EditTextWatcher,
    private val textState: MutableState<String>,
    private val onTextChanged: MutableState<(String) -> Unit>,
) {
    suspend fun sync() {
        val stateFlow = snapshotFlow(target)
        stateFlow.collect { newText ->
            if (newText == textState.value) return@collect
            editText.removeTextChangedListener(watcher)
            val editable = editText.text
            editable.replace(0, editable.length, newText)
            Selection.setSelection(editable, editable.length)
            // If the lengths differ, the Editable did not keep newText as given, so its actual
            // content is stored and reported.
            if (editable.length == newText.length) {
                textState.value = newText
            } else {
                val actualText = editable.toString()
                textState.value = actualText
                onTextChanged.value(actualText)
            }
            editText.addTextChangedListener(watcher)
        }
    }
}
