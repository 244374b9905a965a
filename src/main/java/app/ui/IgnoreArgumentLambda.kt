/*
 * A LayoutSummary callback that discards its argument and does nothing.
 */
package app.ui

import app.ui.text.LayoutSummary

internal class IgnoreArgumentLambda : (LayoutSummary) -> Unit {
    override fun invoke(p1: LayoutSummary): Unit {
        // Ignore p1
    }
}
