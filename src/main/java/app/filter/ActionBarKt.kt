/*
 * Renders a bar with the filter panel on top and, below it, a surface block holding an
 * icon-and-text header, a dimmed hint and a divider-topped row that sends
 * ListAction.ToggleExpandedAction when tapped. Every interaction goes out through the one
 * onClickAction callback, which also fills both of FilterPanel's handler slots. The bar keeps no
 * state of its own, so expanding or collapsing depends entirely on how the caller handles the
 * action.
 */
package app.filter

import B0.e0_2
import B0.m0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TextSizes
import common.paddedContainer
import l0.W0_2

/**
 * The caller's modifier comes first in the chain, and the surface background and 8dp horizontal
 * padding are added after it.
 */
@Composable
fun ActionBar(
    modifier: Modifier = Modifier,
    onClickAction: (ListAction) -> Unit

) {
    paddedContainer(
        contentAlignment = Alignment.TopCenter,
        modifier = W0_2.a(
            i_2.d(modifier, 1f)
                .background(ColorPalette.surface)
                .padding(horizontal = 8.dp)
        )
    ) {
        Column {
            // Passing onClickAction twice sends both of FilterPanel's handlers to the same place.
            FilterPanel(
                onClickAction,
                onClickAction
            )
            e0_2.a(
                Modifier
                    .background(ColorPalette.surface)
                    .padding(ItemSpacing)
                    .fillMaxWidth(1f),
                ItemShape,
                ColorPalette.surface,
                null,
                ItemElevation
            ) {
                // A 16dp gap separates the header row, the hint and the divider block, and the
                // header's own 16dp top padding keeps it off the block's top edge.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services read only the text beside it.
                        Image(
                            painter = painterResource(2131230976),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 16.dp)
                        )
                        Text(stringResource(2131953148), fontSize = TextSizes.body)
                    }
                    // Secondary content shown with reduced emphasis
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        ActionBarHint()
                    }
                    Column {
                        Divider()
                        // The click target is the whole full-width row, not just the label, so a
                        // tap anywhere on it sends the toggle action.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .clickable { onClickAction(ListAction.ToggleExpandedAction) }
                        ) {
                            // Padding of 16dp on every side sets the row's touch height.
                            Text(
                                stringResource(2131953058),
                                modifier = Modifier.padding(16.dp, 16.dp),
                                color = m0_2.a_5.current.e(),
                                fontSize = TextSizes.body
                            )
                        }
                    }
                }
            }
        }
    }
}
