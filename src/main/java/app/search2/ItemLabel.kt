package app.search2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listing4.ItemStatus

// Label shown beside the checkbox of a condition
fun ItemLabel(
    item: ItemStatus,
): @Composable () -> Unit = {
    Text(
        text = stringResource(item.getNameResId()),
    )
}
