/*
 * Stores composable lambdas that each delegate to one content object, typed to the scope their
 * caller supplies: LazyItemScope for list items, RowScope for button rows, and none for the detail
 * rows.
 */
package app.campaign

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object CampaignComposables {

    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        TitleText.Content()
    }
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider.Content()
    }
    val buttonLambda: @Composable RowScope.() -> Unit = {
        ButtonContent.Content()
    }
    val detailLambda: @Composable () -> Unit = {
        DetailRows.Content()
    }
    val filledButtonLambda: @Composable RowScope.() -> Unit = {
        FilledButtonContent.Content()
    }
}
