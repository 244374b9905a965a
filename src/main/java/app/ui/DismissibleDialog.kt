/*
 * A dialog node whose behaviour comes from a composable it delegates to. That composable runs
 * GestureRunner with the standard gesture content, and each callback in the config is an action
 * object bound to this dialog. Semantics are handled separately: accessibility services get a
 * dismiss action that also points back to this dialog.
 */
package app.ui

import gestures.GestureConfig
import gestures.GestureDefaults
import gestures.GestureRunner
import nodes.DialogBase
import nodes.DialogProperties
import nodes.DismissHandler
import pointer.ComposableLambdaFactory
import semantics.SemanticsScope
import semantics.setDismissAction
import state.DialogState

class DismissibleDialog(
    private var onDismiss: () -> Unit,
) : DialogBase(), DismissHandler, DialogProperties {

    private val holder = DialogState()

    init {
        // The delegate is set once, in init. Passing this to each action object lets gesture
        // callbacks reach this dialog. The last config argument is passed positionally as null.
        delegateTo(ComposableLambdaFactory.create { scope ->
            GestureRunner.run(
                scope = scope,
                properties = GestureConfig(
                    content = GestureDefaults.standard,
                    managerInterface = ValueSetterAction(this),
                    onDismiss = DismissRequestAction(this),
                    onRetry = DismissAction(this),
                    null,
                )
            )
        })
    }

    override fun applySemantics(scope: SemanticsScope) {
        // This registers one dismiss action in semantics, wrapping this dialog the same way the
        // gesture callbacks do.
        setDismissAction(scope, DismissClick(this))
    }
}
