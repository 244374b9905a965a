/*
 * Forwards the reload callback, the brand-list callback and the modifier positionally to
 * BrandScreen. No other argument is passed.
 */
package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.model.item.Brands

/**
 * Leaves BrandScreen's view model to its default.
 */
@Composable
fun BrandSearchContentLambda(
    onReload: () -> Unit,
    onQueryChange: (List<Brands.Brand>) -> Unit,
    modifier: Modifier,
) {
    BrandScreen(
        onReload,
        onQueryChange,
        modifier,
    )
}
