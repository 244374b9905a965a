/*
 * Lays out attribute groups as a Column with one Row per group. Each value is a single-line
 * caption drawn at reduced content alpha. Separators sit only between neighbouring values in a
 * row, never before the first or after the last.
 */
@file:JvmName("AttributeChipsRenderer")

package app.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ColorPalette
import app.theme.FontSizes

/**
 * Renders each non-empty attribute group as a row of values.
 * Values are separated by " | " pipe separators.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun renderAttributeChips(
    attributes: List<List<String>>,
    modifier: Modifier,
) {
    Column {
        for (i in 0 until attributes.size) {
            val attr = attributes[i]
            // An empty group is skipped, so it adds no blank row to the column.
            if (attr.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    for (j in 0 until attr.size) {
                        val value = attr[j]
                        // The 0.54 alpha is provided only around the value text; the separator
                        // below sits outside this provider and uses its own palette color.
                        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                            ChipText(text = value)
                        }
                        // For a group of three values, j = 0 and j = 1 give true and add a
                        // separator, while j = 2 gives 3 < 3, which is false, so the row reads a |
                        // b | c.
                        val next = j + 1 < attr.size
                        if (next) {
                            Text(
                                text = " | ",
                                color = ColorPalette.separator,
                                fontSize = FontSizes.captionSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** One attribute value: caption size, on one line. */
@Composable
private fun ChipText(text: String) {
    Text(text = text, fontSize = FontSizes.captionSize, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
