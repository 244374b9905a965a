/*
 * Draws a full-width, 48 dp tall row holding an arrow icon and a text label, and calls onClick
 * when tapped anywhere in it. The caller's modifier comes first in the chain, followed by the
 * width, height and click settings.
 */
package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R
import app.theme.FontSizes
import app.theme.ListDimens

@Composable
fun ShowMoreInfo(moreInfoText: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading gap equals ListDimens.borderWidth, indenting the icon from the start
            // edge.
            Spacer(Modifier.width(ListDimens.borderWidth))
            // A null contentDescription marks the icon as decorative, so the text alone describes
            // the row.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_open_g),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // A fixed 32 dp gap separates the 24 dp icon from the label.
            Spacer(Modifier.width(32.dp))
            Text(
                text = moreInfoText,
                fontSize = FontSizes.bodySize
            )
        }
    }
}
