/*
 * Content for a Boolean-keyed animated panel. It sets the local content colour and full alpha,
 * then renders ContentSectionLambda inside them. The Boolean picks the colour (ColorPalette.accent
 * when true, otherwise MaterialTheme.colors.c()) and also becomes the section's isClickable.
 * isError becomes the section's visible flag.
 */
package app.itemlist.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.ColorPalette

internal class AnimatedPanelLambda(
    // エラーメッセージか
    val isError: Boolean,
    // 背景の形状
    val clickAction: s0.a_2
) : @Composable AnimatedContentScope.(Boolean) -> Unit {

    /**
     * 上部のセクション
     */
    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        hasMore: Boolean
    ) = CompositionLocalProvider(
        LocalContentColor provides if (hasMore) ColorPalette.accent else MaterialTheme.colors.c(),
        LocalContentAlpha provides 1.0f,
        content = ContentSectionLambda(
            visible = isError,
            isClickable = hasMore,
            clickAction = clickAction
        )
    )
}
