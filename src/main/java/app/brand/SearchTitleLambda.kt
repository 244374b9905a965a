/*
 * Shows the register-brand title. SearchComposables exposes it as titleTextLambda for slots that
 * take plain composables.
 */
package app.brand

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

@Composable
fun SearchTitleLambda() {
    Text(
        text = stringResource(R.string.title_register_brand)
    )
}
