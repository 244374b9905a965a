/*
 * Builds fixed-fraction SizeFractionElement modifiers with a NaN max bound and no inspector info.
 */
package jp.co.ixralia.fril.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo

internal fun Modifier.sizeFractionWidth95() = this then SizeFractionElement(
    maxWidth = Float.NaN,
    width = 0.95f,
    inspectorInfo = NoInspectorInfo,
)

/**
 * Declared on Modifier.Companion, so it starts a new chain rather than appending to one.
 */
internal fun Modifier.Companion.sizeFractionHeight80(): Modifier = SizeFractionElement(
    maxHeight = Float.NaN,
    height = 0.8f,
    inspectorInfo = NoInspectorInfo,
)
