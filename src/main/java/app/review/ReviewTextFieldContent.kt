/*
 * Draws the review title through EllipsizedText and limits it to three lines until ToggleState is
 * expanded. A remembered ToggleValueChange is passed along so that text layout results update the
 * toggle's visibility and expansion.
 */
package app.review

import androidx.compose.ui.Modifier
import graphics.Color2
import material.LocalTypography
import material.TextStyleHolder
import runtime.Composer
import theme.AppColors
import app.ui.EllipsizedTextKt
import kotlin.Unit

class ReviewTextFieldContent(
    val state: ToggleState, val title: String, val linkHandler: LinkClickListener
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val color = (composer.consume(LocalTypography.local) as TextStyleHolder).typography.spanStyle.color

        // The limit of three matches the line count ToggleValueChange tests, so the collapsed text
        // and the toggle's visibility check agree.
        val maxLines = if (state.getExpanded()) Int.MAX_VALUE else 3
        val modifier = androidx.compose.animation.b_2.a(
            androidx.compose.foundation.layout.g_2.j(Modifier, 0f, 0f, 0f, 8f, 7)
        )
        val color2 = Color2.baseColor

        val fontFamily = AppColors.accentColor

        val lineHeight = 2.5f
        // The callback is created again only when state is a different instance or the slot is
        // still empty. Every other recomposition reuses the same object, so EllipsizedText
        // receives an unchanged argument.
        composer.startReplaceGroup(1744851848)
        val instance = composer.changedInstance(state)
        val rememberedValue = composer.rememberedValue
        val value:ToggleValueChange
        if( instance  || rememberedValue === Composer.Empty) {
            value = ToggleValueChange(state)

            composer.updateRememberedValue(value)
        } else  {
           value = rememberedValue as ToggleValueChange
        }
        composer.endReplaceGroup()

        // The title, the text link handler and the remembered layout callback are passed together,
        // so link clicks and layout results both leave this composable.
        EllipsizedTextKt.EllipsizedText(this.title, modifier, lineHeight, color, color2, fontFamily, 2, maxLines, 0, value, this.linkHandler, composer, 1597824, 0, 256)
    }
    }
