package app.auth.ui

import jp.co.ixralia.fril.ui.auth.AuthUiState

/**
 * Returns true on a rooted device whose user has not yet agreed to the warning.
 */
class CheckEnabledAction(
    private val viewModel: AuthUiState
) {

    suspend fun run(): Boolean {
        // Short-circuits: the flag is not read on a device that is not rooted.
        return viewModel.rootBeer.isRooted && !viewModel.rootDeviceRepository.readFlag()
    }

}
