/*
 * Chooses how a completion is shown: brand completions get lowered-alpha title text, and every
 * other subtype shows its query through showOptionalText.
 */
package app.ui.compose2

import androidx.compose.material.LocalContentAlpha
import app.search.SearchComplete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun StateContent(stateItem: SearchComplete) {
    when (stateItem) {
        is SearchComplete.SearchBrandComplete -> {
            // This branch is reached only for SearchBrandComplete, which satisfies the cast inside
            // ErrorTitleContent.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                ErrorTitleContent(stateItem)
            }
        }
        else -> {
            ComposeWidgets.showOptionalText(stateItem.query)
        }
    }
}
