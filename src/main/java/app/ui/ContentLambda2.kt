/*
 * Composable content lambda: when the low two change bits equal 2 and the composer can skip, it
 * jumps to the group end; otherwise it calls B0.y1_2.a with content and the shared buttonContent
 * lambda.
 */
package app.ui

import androidx.compose.runtime.Composer

private class ContentLambda2(
    private val content: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            B0.y1_2.a(content, null, false, null, ComposableLambdas.buttonContent, composer, 24576, 14)
        }
    }
}
