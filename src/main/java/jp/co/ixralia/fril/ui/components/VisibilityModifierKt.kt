/*
 * Wraps a visibility flag in a VisibilityModifierElement that starts a new Modifier chain.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.Modifier

internal fun Modifier.Companion.visibilityModifier(visible: Boolean): Modifier = VisibilityModifierElement(visible)
