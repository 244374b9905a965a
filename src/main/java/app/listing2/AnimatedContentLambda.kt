/*
 * Renders one state of an animated search result inside a top-aligned column. A null entry shows
 * retry and support buttons. A ResultEntry shows a result item that calls the back callback. A
 * KatabanEntry shows an item that can be clicked, dismissed or refreshed. The class holds the
 * callbacks and passes each one straight to the child composable that uses it.
 */
package app.listing2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.BarcodeScanIconHolder
import app.icons.SearchIcon
import app.sell.listing.SearchResultEntry
import app.theme.currentWindowSize
import app.theme.isTablet
import jp.co.ixralia.fril.R

/**
 * Holds the callbacks for the life of the instance, so the content can be invoked with only the
 * scope and the current entry.
 */
class AnimatedContentLambda(
    private val onRetryClick: () -> Unit,
    private val onSupportClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onEntryClick: (SearchResultEntry.KatabanEntry) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRefresh: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, state: SearchResultEntry?) {
        // This value is worked out once per composition, and every divider inset below depends on
        // it.
        val isTablet = isTablet(currentWindowSize())

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (state) {
                null -> {
                    IconLabelButton(
                        painter = BarcodeScanIconHolder.barcodeScanIcon,
                        text = R.string.button_text_retry,
                        onClick = onRetryClick
                    )
                    // The divider between the two buttons is inset further (64dp on tablets, 56dp
                    // otherwise) than the 24dp or 16dp result dividers. The divider after the last
                    // button spans the full width.
                    Divider(modifier = Modifier.padding(start = if (isTablet) 64.dp else 56.dp))
                    IconLabelButton(
                        painter = SearchIcon.search,
                        text = R.string.text_contact_support,
                        onClick = onSupportClick
                    )
                    Divider()
                }

                is SearchResultEntry.ResultEntry -> {
                    ResultItem(entry = state, onClick = onBackClick)
                    Divider(modifier = Modifier.padding(start = if (isTablet) 24.dp else 16.dp))
                }

                is SearchResultEntry.KatabanEntry -> {
                    // The click is wrapped in a lambda that captures this state, so onEntryClick
                    // receives the entry being rendered.
                    KatabanResultItem(
                        entry = state,
                        onClick = ({ onEntryClick(state) }),
                        onDismiss = onDismiss,
                        onRefresh = onRefresh
                    )
                    Divider(modifier = Modifier.padding(start = if (isTablet) 24.dp else 16.dp))
                }
            }
        }
    }
}
