/*
 * A composable content function for AddItemCompleteActivity that fills a Material Surface, in the
 * theme's background color, with AddItemCompleteContent.
 */
package jp.co.ixralia.fril.ui.webview

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

class WebViewContentLambda(private val activity: AddItemCompleteActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing is redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Surface(
                null,
                null,
                (composer.consume(LocalColors) as Colors).background,
                0L,
                null,
                0.0f,
                rememberComposableLambda(
                    243147466,
                    AddItemCompleteContent(activity),
                    composer
                ),
                composer,
                1572864,
                59
            )
        }
    }
}
