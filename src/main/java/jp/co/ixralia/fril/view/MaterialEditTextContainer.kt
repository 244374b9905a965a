package jp.co.ixralia.fril.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * Form field: one edit text whose text the form reads and whose error message it sets (null
 * clears it).
 */
class MaterialEditTextContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val editText = AppCompatEditText(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val text: Editable?
        get() = editText.text

    fun setText(text: CharSequence?) = editText.setText(text)

    var error: CharSequence?
        get() = editText.error
        set(value) {
            editText.error = value
        }
}
