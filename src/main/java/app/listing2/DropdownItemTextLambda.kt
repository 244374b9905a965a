package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object DropdownItemTextLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The text is read from resources each time it is composed, so it follows locale changes.
        Text(stringResource(R.string.components_category))
    }
}
