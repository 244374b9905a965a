/*
 * Composable function object passing its captured visible flag, plus fixed arguments, to
 * B0.t2_2.a.
 */
package app.auth.ui

import androidx.compose.runtime.Composable

private class ProgressLambda(
    private val visible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        B0.t2_2.a(visible, null, false, null, null)
    }
}
