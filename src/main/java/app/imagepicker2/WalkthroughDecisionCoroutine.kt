/*
 * Asks the use case whether the photo walkthrough is due. If it is, this launches
 * PhotoWalkthroughActivity, whose result WalkthroughResultCallback handles; otherwise it goes
 * straight to the storage permission check with the stored count.
 */
package app.imagepicker2

import android.content.Intent
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughActivity

suspend fun ImagePickerFragment.walkthroughDecision() {
    if (decidePhotoWalkthroughUseCase.decide()) {
        walkthroughLauncher.launch(
            Intent(
                requireContext(),
                PhotoWalkthroughActivity::class.java,
            ),
        )
    } else {
        // No walkthrough needed; go straight to the storage permission check.
        val maxImageCount = viewModel.maxImageCount
        checkStoragePermissionAndPick(maxImageCount)
    }
}
