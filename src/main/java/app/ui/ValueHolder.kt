/*
 * Mutable holder for a ScrollBehavior, an index and a vertical alignment, each null until set.
 */
package app.ui

internal class ValueHolder {
    var layout: ScrollBehavior? = null
    var index: Int? = null
    var anchor: androidx.compose.ui.Alignment.Vertical? = null
}
