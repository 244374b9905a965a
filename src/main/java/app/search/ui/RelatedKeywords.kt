/*
 * Renders a titled block of related-keyword chips and reports an impression whenever the keyword
 * list changes. Each chip is shown unselected and passes its keyword and its index in
 * relatedKeywords to the click callback. Chip placement is left to the shared FlowMeasurePolicy
 * instance, which remember keeps across recompositions.
 */
package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun RelatedKeywords(
    relatedKeywords: List<String>,
    onRelatedKeywordClick: (String, Int) -> Unit,
    onRelatedKeywordsImpression: () -> Unit,
    modifier: Modifier,
) {
    // Keying the effect on the list makes the impression callback run on first composition and
    // again each time a different list arrives, but not on plain recompositions.
    LaunchedEffect(relatedKeywords) {
        onRelatedKeywordsImpression()
    }

    // The 20dp padding is applied after the caller's modifier, so it sits inside any size or
    // background that the caller sets.
    Column(
        modifier = modifier.padding(20.dp),
    ) {
        Text(
            text = stringResource(R.string.related_keywords),
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // Keyword chips are placed by a custom measure policy
        Layout(
            content = {
                relatedKeywords.forEachIndexed { index, keyword ->
                    SelectChip.Chip(
                        selected = false,
                        onClick = { onRelatedKeywordClick(keyword, index) },
                        modifier = Modifier.padding(4.dp),
                        false,
                        content = { FilterChipLabel(label = keyword) },
                    )
                }
            },
            measurePolicy = remember { FlowMeasurePolicy.instance },
        )
    }
}
