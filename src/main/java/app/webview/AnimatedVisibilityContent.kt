package app.webview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ActionBarContent
import app.ui.scrollModifier

/**
 * Error overlay content: a retry action bar filling the width and scrollable.
 */
class AnimatedVisibilityContent(
    private val onRetry: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // Padding values built from the given arguments are passed straight through to
        // ActionBarContent.
        val padding = g_2.a(0.0f, 64, 1)
        val modifier =
            scrollModifier(
                composer,
                i_2.d(Modifier, 1.0f),
            )
        // The first argument is a resource id passed as a raw literal; onRetry runs when the
        // action is triggered.
        ActionBarContent(
            2131952450,
            onRetry,
            modifier,
            padding,
        )
    }
}
