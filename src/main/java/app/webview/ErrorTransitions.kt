package app.webview

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** How the retry overlay of a failed page comes and goes. */
internal object ErrorTransitions {
    val enter = fadeIn()
    val exit = fadeOut()
}
