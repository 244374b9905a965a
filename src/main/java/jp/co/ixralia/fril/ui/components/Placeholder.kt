/*
 * Both modifiers chain a PlaceholderElement and then PlaceholderDrawContentElement. Their
 * arguments are identical, the placeholder palette colour, RectangleShape and the rectangle from 0
 * to 1, except for the last flag, which only textPlaceholder sets to true. ModifierLocalAlpha
 * carries the alpha from the background node to the nodes inside it.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf
import app.theme.ColorPalette
import app.ui.MissingAlphaThrower
import app.ui.ZeroFloatProvider

/**
 * The placeholder's current alpha, provided by its ShapeBackgroundNode to the nodes inside it.
 */
@Suppress("UNCHECKED_CAST")
internal val ModifierLocalAlpha: ProvidableModifierLocal<() -> Float> =
    modifierLocalOf(MissingAlphaThrower() as () -> () -> Float)

fun Modifier.placeholder(visible: Boolean): Modifier = this
    .then(PlaceholderElement(visible, ColorPalette.placeholder, RectangleShape, Rect(0f, 0f, 1f, 1f), false))
    .then(PlaceholderDrawContentElement)

fun Modifier.textPlaceholder(visible: Boolean): Modifier = this
    .then(PlaceholderElement(visible, ColorPalette.placeholder, RectangleShape, Rect(0f, 0f, 1f, 1f), true))
    .then(PlaceholderDrawContentElement)

/**
 * One instance, created when the file initialises and reused by every caller.
 */
internal val zeroFloatProvider = ZeroFloatProvider()

/**
 * The placeholder's fade: a spring of stiffness 400.
 */
internal val shimmerAnimationSpec: AnimationSpec<Float> = spring(stiffness = 400.0f)
