/*
 * A function object that, given a semantics scope, sets the stored title. It also sets a click
 * action that wraps content in SwitchedResultAction with the argument 1.
 */
package app.ui

import app.auth.ui.SwitchedResultAction
import semantics.SemanticsScope
import semantics.setOnClick
import semantics.setTitle

internal class SemanticsInitializer(
    private val title: String,
    private val content: () -> Unit,
) : (SemanticsScope) -> Unit {

    override fun invoke(scope: SemanticsScope) {
        setTitle(scope, title)
        setOnClick(scope, SwitchedResultAction(1, content))
    }
}
