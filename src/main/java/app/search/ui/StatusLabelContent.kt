/*
 * Builds the search text field from the filter state. It passes the entered text, a clear action
 * that sends an empty TextFieldValue, and a dismiss action built from the coroutine scope and the
 * navigation callback. The label is the filter's sortOption with its alpha annotations turned into
 * tinted spans. When sortOption is null, a string resource is used as the label instead.
 */
package app.search.ui

import X0.l_2
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue

@Composable
public fun StatusLabelContent(
    mutableStates: SearchState,
    viewModel: SearchFilterState,
    scaffoldState: (TextFieldValue) -> Unit,
    coroutineScope: l_2,
    navController: () -> Unit
) {
    val query = viewModel.searchText;
    val clearAction = remember(scaffoldState) { { scaffoldState.invoke(TextFieldValue()) } };
    // remember keeps one action instance across recompositions until the scope or the callback
    // changes.
    val dismissAction = remember(coroutineScope, navController) { DismissThenRunAction(coroutineScope, navController) };
    // Each "alpha" annotation becomes a span that tints the content color with the named emphasis level.
    val sortOption = viewModel.sortOption?.let { label ->
        val contentColor = LocalContentColor.current;
        val alphaStyles = label.getStringAnnotations("alpha", 0, label.length).mapNotNull { annotation ->
            val alpha = when (annotation.item) {
                "disabled" -> 0.38f
                "high" -> 0.87f
                "medium" -> 0.54f
                else -> 1.0f
            };
            // Unknown items map to 1.0 and are dropped, so only recognised levels add spans. For
            // example, medium on range 5..8 tints those characters at 0.54 alpha.
            if (alpha == 1.0f) null else AnnotatedString.Range(SpanStyle(color = contentColor.copy(alpha = alpha)), annotation.start, annotation.end)
        };
        // Existing span and paragraph styles are kept, and the alpha spans are appended after
        // them.
        AnnotatedString(label.text, label.spanStyles + alphaStyles, label.paragraphStyles)
    };
    SearchTextField(mutableStates, query, scaffoldState, clearAction, dismissAction, sortOption ?: AnnotatedString(stringResource(2131953177)), null, false);
}
