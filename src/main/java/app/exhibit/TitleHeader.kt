/*
 * Draws a full-width bold header with the item-name label over HeaderBackgroundColor. Its
 * horizontal padding is chosen from the smallest window dimension, and the caller's modifier comes
 * first in the chain.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.window.isTablet
import app.window.minDimension

internal class TitleHeader(private val modifier: Modifier) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val dimension =
            minDimension()
        // Tablets get 32dp side padding, other sizes 14dp; vertical padding stays 8dp either way.
        val rowMargin = if (dimension.isTablet) 32.dp else 14.dp
        // background comes before padding in the chain, so the color also fills the padded area
        // around the text.
        Text(
            text = stringResource(R.string.label_item_name),
            modifier = modifier
                .background(HeaderBackgroundColor)
                .fillMaxWidth(1f)
                .padding(horizontal = rowMargin, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
