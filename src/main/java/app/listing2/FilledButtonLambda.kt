package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Renders the filled button's label text. */
object FilledButtonLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The label is the cancel-listing string, even though the button is the filled one.
        Text(stringResource(R.string.button_cancel_listing))
    }
}
