package statusbar

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.ColorUtils

/**
 * Colours the status bar white at the given opacity (0 transparent, 1 opaque), drawn by the window
 * over its content, as a collapsing toolbar's scrim does.
 */
fun Window.setStatusBarTransparent(alpha: Float) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = ColorUtils.setAlphaComponent(Color.WHITE, (alpha.coerceIn(0f, 1f) * 255).toInt())
}
