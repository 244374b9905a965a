/*
 * Wires the view model into FeedScreen: the text-change handler and the click-event handler are
 * each created once per view model.
 */
package app.feed2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.throttleFunction1
import components.SheetScope

class SearchScreenContent(
    private val viewModel: KatabanSearchViewModel,
    private val modifier: Modifier
) {
        @Composable
        operator fun invoke(
            scope: SheetScope,
            dismissAction: () -> Unit
        ) {

            // remember keyed on viewModel keeps the same handler across recompositions and builds
            // a new one only when the view model changes.
            val queryChanged: (TextFieldValue) -> Unit = remember(viewModel) { QueryChangeHandler(viewModel) }

            val clickAction = remember(viewModel) {
                ClickActionHandler(viewModel)
            }

            // The click handler reaches FeedScreen only through throttleFunction1, not directly.
            val screenAction = throttleFunction1(clickAction)

            // The query handler is passed as onItemClick, and the wrapped event handler as
            // onAction.
            FeedScreen(
                state = viewModel.state,
                onItemClick = queryChanged,
                onAction = screenAction,
                onDismiss = dismissAction,
                modifier = modifier
            )
        }

}
