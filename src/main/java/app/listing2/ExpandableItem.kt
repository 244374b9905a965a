package app.listing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.help
import app.theme.horizontalPadding
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

/** The listing form's sections, as their headers name them (written from ShippingList's call; the shipping section is titled as the item detail's delivery section). */
enum class ListingSection(val titleResId: Int) {
    Shipping(R.string.item_detail_delivery_title),
}

/** A section's header: its title, then a help icon at the end. */
@Composable
fun ExpandableItem(section: ListingSection, onHelpClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding(), vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(section.titleResId), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        Icon(DefaultHolder.help, null, Modifier.size(16.dp).clickable(onClick = onHelpClick))
    }
}
