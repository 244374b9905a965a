package usecase

import app.settings.WalkthroughSettingsRepository
import app.store.StoreUtils
import javax.inject.Inject

/**
 * Decides whether the photo walkthrough opens before the photo picker: on Android 14 and later,
 * while no photo access is granted and the walkthrough has not asked for it yet.
 */
class DecidePhotoWalkthroughUseCase @Inject constructor(
    private val walkthroughSettingsRepository: WalkthroughSettingsRepository,
) {
    suspend fun decide(): Boolean =
        StoreUtils.isAndroid14OrLater &&
            !walkthroughSettingsRepository.hasPhotoAccess() &&
            !walkthroughSettingsRepository.isFirstRequested()
}
