package app.auth.ui

/**
 * Stores the given flag in the preferences.
 */
class SetFlagAction(
    private val viewModel: AuthViewModel,
    private val enabled: Boolean
) {

    suspend fun run() {
        // The boolean is wrapped in SetBlockManager before being stored.
        viewModel.preferencesRepository.updateFlag(SetBlockManager(enabled))
    }

}
