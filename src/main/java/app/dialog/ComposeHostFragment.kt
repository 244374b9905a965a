/*
 * Hosts a Compose screen inside a dialog fragment. Its view is a ComposeView whose content is
 * ComposeScreen, wrapped in FrilTheme and given this fragment.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.theme.FrilTheme

class ComposeHostFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                FrilTheme {
                    ComposeScreen(this@ComposeHostFragment)
                }
            }
        }

    companion object {
        /**
         * Fully qualified class name, exposed to Java callers as a static field through JvmField.
         */
        @JvmField
        val TAG: String = ComposeHostFragment::class.java.name
    }
}
