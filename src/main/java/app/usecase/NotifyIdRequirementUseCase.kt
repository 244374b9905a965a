package app.usecase

import app.auth.IdentityPrefsRepository
import kotlinx.coroutines.flow.first

/**
 * Whether the listing screen should tell the user that identity verification is required. The
 * stored flag asks for the dialog once: reading it as set clears it.
 */
class NotifyIdRequirementUseCase internal constructor(
    private val identityPrefsRepository: IdentityPrefsRepository,
) {
    suspend operator fun invoke(price: Int): Boolean {
        if (!identityPrefsRepository.flowMapper.first()) return false
        identityPrefsRepository.clearNotifyIdRequiredWithDialogListing()
        return true
    }
}
