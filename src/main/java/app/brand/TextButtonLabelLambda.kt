/*
 * Shows the complete label. SearchComposables wraps it as a RowScope lambda, the shape that button
 * content slots expect.
 */
package app.brand

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

@Composable
fun TextButtonLabelLambda() {
    Text(
        text = stringResource(R.string.label_complete)
    )
}
