/*
 * Holds two singleton composable lambdas, wrapping SheetContentLambda and the empty
 * SheetPreviewLambda, each created under its own fixed key with tracking off.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SheetComposables {
    val sheetContent: ComposableLambda = composableLambdaInstance(-1221609729, false, SheetContentLambda)

    val emptySheetContent: ComposableLambda = composableLambdaInstance(398631761, false, SheetPreviewLambda)
}
