package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Renders the filled button's label text. */
val FilledButtonLambda: @Composable RowScope.() -> Unit = {
    // The label is the cancel-listing string, even though the button is the filled one.
    Text(stringResource(R.string.button_cancel_listing))
}
