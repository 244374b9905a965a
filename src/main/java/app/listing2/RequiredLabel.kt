/*
 * Shows right-aligned text saying whether an item is required, using the RequiredOptionItem.Option
 * entry whose isRequired matches the given flag.
 */
package app.listing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.listing4.RequiredOptionItem

@Composable
private fun ColumnScope.RequiredLabel(
    isRequired: () -> Boolean
) {
    val requiredValue = isRequired()
    // For example, isRequired() returning true selects the first entry whose isRequired is true;
    // if no entry matches, an IllegalArgumentException is thrown instead of drawing an empty
    // label.
    val requiredOption = RequiredOptionItem.Option.entries.firstOrNull { it.isRequired == requiredValue }
        ?: throw IllegalArgumentException("Unexpected value for request required: $requiredValue")
    Text(
        modifier = Modifier
            .padding(start = 12.dp)
            .weight(1f),
        text = stringResource(requiredOption.nameResId),
        textAlign = TextAlign.End
    )
}
