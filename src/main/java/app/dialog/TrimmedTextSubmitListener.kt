/*
 * Submits the custom size typed into the footer field. Blank input shows a toast and keeps the
 * dialog open; otherwise the listener gets the text and the dialog closes.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.R

internal class TrimmedTextSubmitListener(
    private val fragment: SelectSizeDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val text = fragment.footerBinding.editText.text.toString()
            .replace('\u3000', ' ')
            .trim { it <= ' ' }

        if (TextUtils.isEmpty(text)) {
            Toast.makeText(fragment.activity, R.string.select_size_custom_empty_error, Toast.LENGTH_SHORT)
                .show()
        } else {
            fragment.listener?.onItemUpdated(fragment.categoryId, 0, text)
            fragment.dismissAllowingStateLoss()
        }
    }
}
