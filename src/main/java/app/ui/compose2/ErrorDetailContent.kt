/*
 * Shows a query-category completion's text through showOptionalText; passing any other
 * SearchComplete subtype fails the cast with ClassCastException.
 */
package app.ui.compose2

import app.search.SearchComplete
import androidx.compose.runtime.Composable

@Composable
fun ErrorDetailContent(errorItem: SearchComplete) {
    ComposeWidgets.showOptionalText(
        text = (errorItem as SearchComplete.SearchQueryCategoryComplete).text,
        content = SearchComposableSingletons.supportingTextLambda
    )
}
