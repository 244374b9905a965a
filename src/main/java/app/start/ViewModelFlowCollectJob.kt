/*
 * Ties settings to login state: a non-null user ensures settings are loaded, and a null user
 * resets the cached flag to null.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel

suspend fun viewModelFlowCollectJob(startViewModel: MainViewModel) {
    startViewModel.userRegistry.userFlow.collect { user ->
        if (user != null) {
            startViewModel.settingsRepository.ensureSettingsLoaded()
        } else {
            startViewModel.settingsRepository.setCachedFlag(null)
        }
    }
}
