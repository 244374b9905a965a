/*
 * Fetches SMS verification status and stores its negation in the ID-connected state, so a verified
 * result stores false. On failure the error is logged and the state is set to false. Menu items
 * are rebuilt in both cases.
 */
package app.settings.compose

import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class UpdateToggleState(private val viewModel: AccountSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.smsVerificationStatusRepository.fetchVerificationStatus()
            .onSuccess {
                viewModel.getIdConnectedState().value = it.isVerified.not()
                viewModel.buildMenuItems()
            }
            .onFailure {
                Logger.error(it)
                viewModel.getIdConnectedState().value = false
                viewModel.buildMenuItems()
            }
    }
}
