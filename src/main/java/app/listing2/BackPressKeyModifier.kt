package app.listing2

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/**
 * Key input node that invokes the provided callback when the BACK key is
 * released and lets that event propagate; all other key events are consumed.
 */
class BackPressKeyModifier(private val onBackPressed: () -> Unit) : Modifier.Node(), KeyInputModifierNode {
    /**
     * Pre-key events are never consumed, so children see keys before onKeyEvent.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean = false

    /**
     * Returning false lets a BACK release keep travelling to other handlers after the callback
     * runs, while returning true stops every other key event here, including the BACK press-down.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        if (event.nativeKeyEvent.keyCode == NativeKeyEvent.KEYCODE_BACK && event.nativeKeyEvent.action == NativeKeyEvent.ACTION_UP) {
            onBackPressed()
            return false
        }
        // Other key events are consumed
        return true
    }
}
