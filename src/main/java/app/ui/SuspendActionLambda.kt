/*
 * A suspending wrapper. It awaits ActionRunner in the given scope, with the action wrapped in
 * ProfileNavigationAction.
 */
package app.ui

import gestures.ActionRunner
import pointer.ComposeCoroutineScope
import profile.ProfileNavigationAction

internal class SuspendActionLambda(private val action: () -> Unit) {
    suspend fun invoke(scope: ComposeCoroutineScope) {
        ActionRunner.awaitActions(scope, null, ProfileNavigationAction(1, action), 7)
    }
}
