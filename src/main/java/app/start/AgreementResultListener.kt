/*
 * Reads the "is_agree" flag from a fragment result and launches SettingsUpdateCoroutine with it in
 * the start view model's scope.
 */
package app.start

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.start.MainActivity
import kotlinx.coroutines.launch

class AgreementResultListener(private val activity: MainActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // getBoolean returns false when the key is absent, so a result without it counts as not
        // agreed.
        val isAgree = result.getBoolean("is_agree")
        val viewModel = activity.startViewModel
        val coroutineScope = viewModel.viewModelScope
        coroutineScope.launch {
            SettingsUpdateCoroutine(viewModel, isAgree)()
        }
    }
}
