package app.feed2

import androidx.compose.runtime.Composable
import catalogs.CatalogItem

class ItemMemoLambda(private val item: CatalogItem) {
    @Composable
    operator fun invoke() {
        val memo = item.memo
        // A null memo shows no chip at all.
        if (memo != null) {
            ComposeScreens.LabelChip(memo, null)
        }
    }
}
