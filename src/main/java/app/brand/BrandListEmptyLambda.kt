/*
 * Shows the not-found label, which BrandSearchField uses as its placeholder through emptyLambda.
 */
package app.brand

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

@Composable
fun BrandListEmptyLambda() {
    Text(text = stringResource(R.string.label_not_found))
}
