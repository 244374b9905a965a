/*
 * Shows a confirmation AlertDialog whose title, message and button labels travel in the fragment's
 * arguments Bundle, so they survive recreation. Builder collects the texts, and show() creates a
 * fragment only when no fragment with that tag still holds a dialog. onCreateDialog reads the four
 * strings lazily from arguments and wires the negative button to ConfirmDialogClickListener. That
 * listener reaches the host through callbackLazy, which ConfirmDialogCallbackProvider fills by
 * checking the context before the parent fragment.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Each text lazy needs the arguments set by Builder.show. Builder always stores strings, empty
     * by default, so the String casts hold.
     */
    private val titleLazy = lazy { arguments!!.get(ARG_TITLE) as String }
    private val messageLazy = lazy { arguments!!.get(ARG_MESSAGE) as String }
    private val confirmButtonTextLazy = lazy { arguments!!.get(ARG_CONFIRM_BUTTON_TEXT) as String}
    private val cancelButtonTextLazy = lazy { arguments!!.get(ARG_CANCEL_BUTTON_TEXT) as String }
    /**
     * This is exposed as a field so the click listener can share it. The lookup is deferred until
     * first use, when a context is present.
     */
    @JvmField internal val callbackLazy = lazy(ConfirmDialogCallbackProvider(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title by titleLazy
        val message by messageLazy
        val confirmButtonText by confirmButtonTextLazy
        val confirmClickListener = ConfirmClickListener(this)
        val cancelButtonText by cancelButtonTextLazy
        val cancelClickListener = ConfirmDialogClickListener(this)

        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmButtonText, confirmClickListener)
            .setNegativeButton(cancelButtonText, cancelClickListener)
            .create()
    }

    interface Callback {
        fun onResult(tag: String)
    }

    interface CallbackExtension : Callback {
        fun onConfirmed(tag: String?)
    }

    class Builder(private val context: Context) {
        var title = ""
        var message = ""
        var confirmButtonText = ""
        var cancelButtonText = ""

        fun setConfirmButtonText(
            @StringRes confirmButtonText: Int
        ) {
            this.confirmButtonText = context.getString(confirmButtonText)
        }

        /**
         * A fragment that is found but has a null dialog is replaced. When its dialog is live,
         * nothing happens, so no second dialog appears for the same tag.
         */
        internal fun show(fragmentManager: FragmentManager, tag: String?) {
            val fragment = fragmentManager.findFragmentByTag(tag) as? ConfirmDialogFragment
            if (fragment?.dialog == null) {
                val dialog = ConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_MESSAGE, message)
                        putString(ARG_CONFIRM_BUTTON_TEXT, confirmButtonText)
                        putString(ARG_CANCEL_BUTTON_TEXT, cancelButtonText)
                    }
                    isCancelable = true
                }
                dialog.show(fragmentManager, tag)
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CONFIRM_BUTTON_TEXT = "confirm_button_text"
        private const val ARG_CANCEL_BUTTON_TEXT = "cancel_button_text"
    }
}
