/*
 * Lays out a scrollable form with a centered heading, a merged summary of the keyword and optional
 * details, a radio group of notification frequencies and a save action card. The chosen frequency
 * lives in one remembered state, and the per-row actions and the card action both receive that
 * same state. Callers supply only the texts and the save callback.
 */
package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.NotificationFrequency
import app.theme.ListDimens
import app.ui.ActionCard

object SearchSaveScreen {
    @JvmStatic
    @Composable
    fun showSearchSaveForm(keyword: String, details: String, onSaveButtonClick: (NotificationFrequency) -> Unit, modifier: Modifier = Modifier) {
        // Scrolling is applied before padding, so the 16dp vertical padding belongs to the
        // scrolled content instead of staying fixed at the edges.
        Column(
            modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Gives full width and the list's horizontal inset; the frequency rows apply it
            // themselves, since their group Column does not.
            val contentModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ListDimens.horizontalPadding())
            Text(
                text = stringResource(R.string.TXT214_NOTIFICATION_SETTING),
                modifier = contentModifier,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
            // The saved condition is read out as a single accessibility node
            Column(modifier = contentModifier.semantics(mergeDescendants = true) {}) {
                Text(
                    text = stringResource(R.string.TXT207_SAVED_CONDITION),
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1,
                )
                // An empty keyword falls back to the no-keyword text, and long values are cut to
                // two lines with an ellipsis.
                Text(
                    text = keyword.ifEmpty { stringResource(R.string.TXT088_DESCRIPTION_NO_KEYWORD) },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The details line is left out when empty and drawn at 0.54 content alpha
                // otherwise.
                if (details.isNotEmpty()) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(
                            text = details,
                            modifier = Modifier.padding(top = 2.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                // Starts on NotificationFrequency(1), the first row listed below, and remember
                // keeps it across recompositions.
                val selected = remember { mutableStateOf(NotificationFrequency(1)) }
                Text(
                    text = stringResource(R.string.TXT113_NOTIFICATION_FREQUENCY),
                    modifier = contentModifier,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle1,
                )
                Column(
                    modifier = Modifier.selectableGroup(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    for (frequency in listOf(NotificationFrequency(1), NotificationFrequency(2), NotificationFrequency(0))) {
                        val id = frequency.id
                        // A row is marked when its frequency equals the held value, so with the
                        // default state the first row is marked.
                        val isState = frequency == selected.value
                        // Keyed on the id, so each row reuses one action object across
                        // recompositions; it always receives the same remembered selection state.
                        val selectStateAction = remember(id) { NewSearchStateAction(id, selected) }
                        // The selectable modifier comes before the content padding, so the click
                        // area and radio role cover the whole padded row.
                        Row(
                            modifier = Modifier
                                    .selectable(selected = isState, role = Role.RadioButton, onClick = selectStateAction)
                                    .then(contentModifier)
                                    .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Display only: with no onClick, taps go to the row's selectable
                            // modifier instead.
                            RadioButton(selected = isState, enabled = false, onClick = null)
                            // The alpha dims only unselected labels, because a selected label sets
                            // the primary colour explicitly and content alpha applies only to
                            // unspecified colours.
                            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                                Text(
                                    text = stringResource(NotificationFrequency.getNameRes(id)),
                                    color = if (isState) MaterialTheme.colors.primary else Color.Unspecified,
                                )
                            }
                        }
                    }
                }
                // Rebuilt only when a different save callback is passed, and given the same shared
                // selection state as the rows.
                val buttonAction = remember(onSaveButtonClick) { RefreshStateAction(onSaveButtonClick, selected) }
                ActionCard(onClick = buttonAction, modifier = contentModifier, content = ButtonHolder.buttonContent)
            }
        }
    }
}
