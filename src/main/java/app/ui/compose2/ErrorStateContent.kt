/*
 * Shows a query-brand completion's text through showOptionalText; passing any other SearchComplete
 * subtype fails the cast with ClassCastException.
 */
package app.ui.compose2

import app.search.SearchComplete
import androidx.compose.runtime.Composable

@Composable
fun ErrorStateContent(errorItem: SearchComplete) {
    ComposeWidgets.showOptionalText(
        text = (errorItem as SearchComplete.SearchQueryBrandComplete).text,
        content = SearchComposableSingletons.descriptionLambda
    )
}
