/*
 * Handles each edit of an EditText after it happens. The new text is written to the shared state
 * and then passed to the current callback in onTextChanged. A null Editable counts as empty text.
 */
package app.listing2

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class EditTextWatcher(
    private val textState: MutableState<String>,
    private val onTextChanged: State<(String) -> Unit>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        textState.value = text
        onTextChanged.value(text)
    }
}
