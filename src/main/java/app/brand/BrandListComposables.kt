/*
 * Holds the title and placeholder composables as single lambda values that callers reuse.
 */
package app.brand

import androidx.compose.runtime.Composable

object BrandListComposables {

    val titleLambda: @Composable () -> Unit = {
        BrandListTitleLambda()
    }
    val emptyLambda: @Composable () -> Unit = {
        BrandListEmptyLambda()
    }

}
