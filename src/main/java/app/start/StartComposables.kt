/*
 * Holds two composable lambdas that callers pass as content.
 */
package app.start

import androidx.compose.runtime.Composable

object StartComposables {
    val textLambda: @Composable () -> Unit = { ButtonTextContent() }
    val rowLambda: @Composable () -> Unit = { IconRowContent() }
}
