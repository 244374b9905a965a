package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel

class VerificationNoticeClearer(private val viewModel: HomeViewModel) {
    /**
     * Hands off directly to the identity verification repository, which turns the my-page
     * verification notice off.
     */
    suspend fun clear() {
        viewModel.identityVerificationRepository.clearNotifyVerificationMyPage()
    }
}
