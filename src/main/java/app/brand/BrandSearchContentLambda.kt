package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.model.item.Brands

/**
 * Passes null as the fourth argument of BrandSearchScreen.
 */
@Composable
fun BrandSearchContentLambda(
    onReload: () -> Unit,
    onQueryChange: (List<Brands.Brand>) -> Unit,
    modifier: Modifier,
) {
    BrandSearchScreen(
        onReload,
        onQueryChange,
        modifier,
        null,
    )
}
