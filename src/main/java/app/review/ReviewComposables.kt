/*
 * Keeps one cached composable lambda that shows a string resource as a title text. The style comes
 * from the typography that LocalTypography provides.
 */
package app.review

import androidx.compose.ui.Modifier
import composable.ComposableLambda
import material.LocalTypography
import material.Text
import material.TextStyleHolder
import resources.StringResources
import runtime.Composer
import style.TextAlign
import kotlin.Unit

object ReviewComposables {
    @JvmField
    val titleContent = ComposableLambda(620580933, false, TitleTextContent)

    object TitleTextContent : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int
        ) {
            // The body is skipped only when the low two change bits equal 2, meaning no parameter
            // changed, and the composer permits skipping; otherwise the title is emitted again.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = StringResources.getString(2131952248, composer)
                val textStyleHolder =
                    composer.consume(LocalTypography.local) as TextStyleHolder
                val textStyle = textStyleHolder.typography
                // Only the text, modifier, alignment, style and composer carry values here; every
                // other argument is zero, false or null.
                Text(
                    text,
                    androidx.compose.foundation.layout.g_2.j(Modifier, 4f, 0f, 0f, 0f, 14),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    TextAlign(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    48,
                    0,
                    65020
                )
            }
        }
    }
}
