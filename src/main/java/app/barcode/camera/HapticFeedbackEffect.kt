/*
 * Waits 300 milliseconds, then plays a confirm haptic on Android 11 and later, where that constant
 * exists, or a virtual key tap on older versions.
 */
package app.barcode.camera

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.delay

private suspend fun HapticFeedbackEffect(view: View) {
    delay(300)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
    } else {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
