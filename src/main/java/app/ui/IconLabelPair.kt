/*
 * Bundles two painters, named icon and label, into one returned value.
 */
package app.ui

import androidx.compose.ui.graphics.painter.Painter

class IconLabelPair(
    val icon: Painter,
    val label: Painter
)
