/*
 * Shows a brand completion's text through showOptionalText; StateContent calls this only for
 * SearchBrandComplete, so its cast holds there.
 */
package app.ui.compose2

import app.search.SearchComplete
import androidx.compose.runtime.Composable

@Composable
fun ErrorTitleContent(errorItem: SearchComplete) {
    ComposeWidgets.showOptionalText(
        text = (errorItem as SearchComplete.SearchBrandComplete).text,
        content = SearchComposableSingletons.itemDescriptionLambda
    )
}
