/*
 * Renders the inner content of a text-and-chevron button: a bold label read from a string resource
 * at the theme's label size, followed by a trailing chevron icon.
 */
package app.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.FontSizes
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

internal object ButtonContent {
    @Composable
    fun Content() {
        val buttonName = stringResource(2131952939)
        Text(
            text = buttonName,
            fontSize = FontSizes.labelSize,
            fontWeight = FontWeight.Bold,
        )
        // A null content description marks the chevron as decorative, so accessibility services
        // read only the label; the 4dp start padding keeps the 16dp icon apart from the text.
        Icon(
            DefaultHolder.ChevronRightIcon,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp),
        )
    }
}
