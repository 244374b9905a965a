/*
 * Before picking a photo, launches the walkthrough screen when the use case says so, and otherwise
 * opens the image picker directly.
 */
package app.webview.di

import android.content.Intent
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughActivity

suspend fun PhotoWalkthroughCoroutine(fragment: PhotoPickerDialogFragment) = fragment.run {
    if (decidePhotoWalkthroughUseCase.decide()) {
        walkthroughLauncher.launch(Intent(requireContext(), PhotoWalkthroughActivity::class.java))
    } else {
        launchImagePicker()
    }
}
