/*
 * Renders brand search results as a column with one clickable row per result, showing a tag icon
 * and the result's name; a click emits FilterEvent.BrandSelected for that result. An empty list
 * instead shows one placeholder row of the same height at reduced alpha.
 */
package app.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.tagOutlineIcon
import app.ui.DefaultHolder
import app.itemdetail.JalleLix2
import app.theme.FontSizes
import app.theme.ListDimens

class SearchResultsContent(
    private val results: List<JalleLix2>,
    private val onEvent: (FilterEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (results.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(iconSize.dp)
                        .padding(horizontal = ListDimens.baseSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Content alpha 0.54 dims whatever ButtonSingletons.text2 draws, matching the
                    // 0.54 alpha of the result icons.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = ButtonSingletons.text2)
                }
            } else {
                for (result in results) {
                    // A result with a null name produces no row and no click handler, so fewer
                    // rows than results.size can appear.
                    val name = result.name ?: continue
                    // Keyed on onEvent and result, so a row keeps the same click lambda until
                    // either changes; the remember slot is positional within the loop.
                    val onClick = remember(onEvent, result) { { onEvent(FilterEvent.BrandSelected(result)) } }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(iconSize.dp)
                            .clickable(onClick = onClick),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The name doubles as the icon's content description, so accessibility
                        // services read the brand name.
                        Image(
                            imageVector = DefaultHolder.tagOutlineIcon,
                            contentDescription = name,
                            modifier = Modifier
                                .padding(start = ListDimens.baseSpacing)
                                .size(24.dp),
                            alignment = Alignment.TopStart,
                            alpha = 0.54f
                        )
                        // The fixed 32dp gap after the 24dp icon puts the text at the same indent
                        // on every row.
                        Spacer(modifier = Modifier.width(32.dp))
                        // Long names are cut to one line with an ellipsis, so every row keeps the
                        // fixed height.
                        Text(
                            text = name,
                            modifier = Modifier.padding(end = ListDimens.baseSpacing),
                            fontSize = FontSizes.bodySize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
