/*
 * Wraps FilledButtonLambda once as a composable lambda instance that this object holds for reuse.
 */
package app.listing2

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached lambda wrapper for [filledButtonContent].
 */
internal object FilledButtonContents {
    val filledButtonContent = composableLambdaInstance(-679610726, false, FilledButtonLambda)
}
