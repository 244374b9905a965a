package jp.co.ixralia.fril.ui.components

import Z0.Q0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.theme.ColorPalette
import app.ui.MissingAlphaThrower
import app.ui.ZeroFloatProvider
import d0.m_2
import d0.r0_2
import q1.i_2

internal val progressProvider: i_2<() -> Float> = i_2(MissingAlphaThrower())

/**
 * The Rect spans 0 to 1 on both axes, so the placeholder covers the whole node bounds as a
 * fraction of its size.
 */
fun Modifier.placeholder(visible: Boolean): Modifier = this
    .then(PlaceholderElement(visible, ColorPalette.placeholder, Q0_2.a, Rect(0f, 0f, 1f, 1f), false))
    .then(PlaceholderDrawContentElement)

/**
 * Same as placeholder except the last flag is true, marking this placeholder for text.
 */
fun Modifier.textPlaceholder(visible: Boolean): Modifier = this
    .then(PlaceholderElement(visible, ColorPalette.placeholder, Q0_2.a, Rect(0f, 0f, 1f, 1f), true))
    .then(PlaceholderDrawContentElement)

internal val zeroFloatProvider = ZeroFloatProvider()

/**
 * Shimmer spec built with 400f as its first argument.
 */
internal val shimmerAnimationSpec: r0_2<Float> = m_2.c(400.0f, null, 5)
