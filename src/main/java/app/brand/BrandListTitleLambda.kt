/*
 * Shows the brand-list title in the caption style. BrandListScreen draws it with content alpha
 * 0.54 next to the search field.
 */
package app.brand

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

@Composable
fun BrandListTitleLambda() {
    Text(
        text = stringResource(R.string.title_select_brand_list),
        style = MaterialTheme.typography.caption
    )
}
