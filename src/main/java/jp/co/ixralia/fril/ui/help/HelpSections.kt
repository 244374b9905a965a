/*
 * Draws the two kinds of section header in the help list. A plain section is only its title. A
 * section with a description is a full-width column at least the help section minimum height,
 * stacking a bold description title, the description, and then the section's own title dimmed
 * beneath them.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.TitleText
import jp.co.ixralia.fril.R

@Composable
fun HeaderSection(
    section: HelpEntry.SectionHeader,
    modifier: Modifier = Modifier,
) {
    TitleText(
        text = section.title,
        modifier = modifier
    )
}

@Composable
fun TextSection(
    section: HelpEntry.SectionWithDescription,
    modifier: Modifier = Modifier,
) {
    // The padding here is built on top of the modifier passed in by the caller.
    Column(
        modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.help_section_min_height))
            .padding(horizontal = dimensionResource(id = R.dimen.default_padding), vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bold body1 heading with 8 dp above and below, which adds to the column's own 16 dp
        // vertical padding.
        Text(
            text = section.descriptionTitle,
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = section.description,
            style = MaterialTheme.typography.caption,
        )
        // A content alpha of 0.54 dims the section title beneath it against the two texts above,
        // and its 36 dp top padding sets it apart from the description.
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
        ) {
            Text(
                text = section.title,
                modifier = Modifier.padding(top = 36.dp),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
