package app.auth.ui

import app.device.SetEnabledBlock
import jp.co.ixralia.fril.ui.auth.AuthUiState

/**
 * Stores the given flag in the preferences.
 */
class SetFlagAction(
    private val viewModel: AuthUiState,
    private val enabled: Boolean
) {

    suspend fun run() {
        // The boolean is wrapped in SetEnabledBlock before being stored.
        viewModel.rootDeviceRepository.updateFlag(viewModel.rootDevicePreferenceStore, SetEnabledBlock(enabled))
    }

}
