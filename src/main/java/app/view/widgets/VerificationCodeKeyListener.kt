package app.view.widgets

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * Key listener of one code field of a VerificationCodeInputLayout: a delete pressed in an empty
 * field moves focus back to the field before it, so the code can be erased from the end.
 */
class VerificationCodeKeyListener(
    private val editText: EditText,
    private val layout: ViewGroup,
    private val index: Int,
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        if (editText.length() > 0 || index <= 0) return false
        val fields = (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<EditText>()
        val previous = fields.getOrNull(index - 1) ?: return false
        previous.requestFocus()
        previous.setSelection(previous.length())
        return true
    }
}
