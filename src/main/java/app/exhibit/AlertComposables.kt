/*
 * Holds two composable slot lambdas for an alert: a badge icon and a sub-action row of text
 * followed by a chevron. Because they are object properties, callers pass the same lambda instance
 * on every recomposition instead of building a new one each time.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.authenticityBadgeIcon
import app.icons.ChevronDownIcon
import app.theme.FontSizes
import app.ui.DefaultHolder

object AlertComposables {
    /**
     * The icon has no content description, so accessibility services skip it.
     */
    val alertIconContent: @Composable () -> Unit = {
        Icon(imageVector = DefaultHolder.authenticityBadgeIcon, contentDescription = null)
    }

    /**
     * The RowScope receiver lets this fill a Row slot, with the 16dp chevron placed 8dp after the
     * text.
     */
    val alertSubActionContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.fix_this),
            fontSize = FontSizes.bodySize,
        )
        Icon(
            imageVector = DefaultHolder.ChevronDownIcon,
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp).size(16.dp),
        )
    }
}
