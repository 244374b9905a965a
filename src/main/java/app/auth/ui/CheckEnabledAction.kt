package app.auth.ui

/**
 * Returns true when connected and the stored flag is not set.
 */
class CheckEnabledAction(
    private val viewModel: AuthViewModel
) {

    suspend fun run(): Boolean {
        // Short-circuits: the flag is not read when offline, and offline always yields false.
        return viewModel.connectivity.isConnected() && !viewModel.preferencesRepository.readFlag()
    }

}
