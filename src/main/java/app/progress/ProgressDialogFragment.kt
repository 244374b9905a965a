/*
 * Shows a spinner dialog that the user cannot cancel, then dismisses it by finding it under a
 * fixed tag. The helper passes the message through the fragment arguments, which onCreateDialog
 * reads back when the dialog is built.
 */
package app.progress

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ixralia.fril.R

class ProgressDialogFragment : DialogFragment() {

    companion object {
        val TAG = ProgressDialogFragment::class.java.name
    }

    object ProgressDialogHelper {
        fun showProgress(fragmentManager: FragmentManager, message: String?) {
            ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                }
            }.show(fragmentManager, TAG)
        }

        /**
         * Finding nothing under the tag, or a fragment of another type, makes this a no-op.
         */
        fun dismissProgress(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? ProgressDialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return ProgressDialog(requireContext()).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // A null message falls back to the default string, because Bundle.getString returns
            // the default when the stored value is null.
            setMessage(arguments?.getString("message", getString(R.string.progress_default_message)))
        }
    }
}
