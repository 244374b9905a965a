package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel

class SyncRunner(private val fragment: HomeViewModel) {
    /**
     * Hands off directly to the identity verification repository's sync.
     */
    suspend fun execute() {
        fragment.identityVerificationRepository.sync()
    }
}
