/*
 * Holds a single shared empty composable lambda, reused instead of recreated.
 */
package app.item.list

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    @JvmField
    val composableLambda: @Composable () -> Unit = {}
}
