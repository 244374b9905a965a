package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel

class SyncRunner(private val viewModel: HomeViewModel) {
    /**
     * Hands off directly to the identity verification repository, which turns the my-page
     * verification notice off.
     */
    suspend fun execute() {
        viewModel.identityVerificationRepository.clearNotifyVerificationMyPage()
    }
}
