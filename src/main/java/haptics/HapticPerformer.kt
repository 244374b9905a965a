/*
 * performHaptic checks type 0, which isSpecialType rejects, then type 9, which it accepts. The
 * view therefore always receives performHapticFeedback(9).
 */
package haptics

import androidx.compose.ui.platform.f_2

class HapticPerformer(val view: f_2) : RemoteProxy {
    override fun performHaptic() {
        val hapticFeedbackType = HapticFeedbackType.isSpecialType(0)
        if (hapticFeedbackType) {
            view.performHapticFeedback(0)
        } else if (HapticFeedbackType.isSpecialType(9)) {
            view.performHapticFeedback(9)
        }
    }
}
