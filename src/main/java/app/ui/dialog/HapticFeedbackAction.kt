/*
 * Wraps a callback that takes a from index and a to index, so each call runs it and then plays
 * haptic feedback on the given view.
 */
package app.ui.dialog

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackAction(
        private val action: (Int, Int) -> Unit,
        private val view: View
) : (Int, Int) -> Unit {

    override fun invoke(fromIndex: Int, toIndex: Int) {
        action(fromIndex, toIndex)
        // CONFIRM exists from API 30 on; older devices use VIRTUAL_KEY
        view.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY
        )
    }
}
