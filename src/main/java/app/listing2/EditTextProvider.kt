/*
 * Hands back the same wrapped EditText whatever Context it is invoked with.
 */
package app.listing2

import android.content.Context
import android.widget.EditText

class EditTextProvider(val editText: EditText) : (Context) -> EditText {
    override fun invoke(it: Context): EditText {
        return editText
    }
}
