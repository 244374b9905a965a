/*
 * A single-argument callback whose kind picks the view model. Kind 0 passes the phone number state
 * to the verification view model. Any other kind stores the expanded flag, marks the search
 * condition screen as loading and reloads its list.
 */
package app.auth.ui

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import app.settings.compose.SearchConditionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback shared by two view models; [kind] selects the handler.
 */
class SwitchCallback(
    private val target: ViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value or target that does not match the kind throws ClassCastException.
                val mobileNumber = value as ComposeState
                val viewModel = target as UserRegistrationVerificationViewModel
                viewModel.updatePhoneNumber(mobileNumber)
            }
            else -> {
                val expanded = value as Boolean
                val viewModel = target as SearchConditionViewModel
                val loadingFlag = viewModel.state
                loadingFlag.expanded.value = expanded
                // Loading is set before the reload is launched, so the screen shows it at once.
                loadingFlag.isLoading.value = true

                viewModel.viewModelScope.launch { ListReloader(viewModel, expanded).run() }
            }
        }
    }

}
