package display

import android.view.Window

/**
 * Sets how much the window dims what lies behind it; the drawer passes 0, so its host window
 * dims nothing.
 */
fun updateWindow(window: Window, dimAmount: Float) {
    window.setDimAmount(dimAmount)
}
