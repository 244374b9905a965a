/*
 * Holds three reusable composable lambdas. Their receivers fit their slots: LazyItemScope for
 * lazy-list items, none for plain titles, and RowScope for button content.
 */
package app.brand

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SearchComposables {

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        SearchSpacerLambda()
    }

    val titleTextLambda: @Composable () -> Unit = {
        SearchTitleLambda()
    }

    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        TextButtonLabelLambda()
    }

}
