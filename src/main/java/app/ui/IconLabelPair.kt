package app.ui

import e1.d_2

/**
 * Holds two values of the same type, named icon and label.
 */
class IconLabelPair(
    val icon: d_2,
    val label: d_2
)
