package app.webview

import androidx.compose.animation.core.animate

/**
 * Drives scrollY from its current value to zero with the default animation spec.
 */
internal class ScrollFlingCoroutine(
    private val view: NestedScrollWebView,
) {
    // Animates the vertical scroll position back to the top
    suspend operator fun invoke() {
        // Read once at start; later changes to scrollY during the animation do not move the
        // target.
        val scroll = view.scrollY.toFloat()
        animate(
            scroll,
            0f,
            block = ScrollYSetter(view),
        )
    }
}
