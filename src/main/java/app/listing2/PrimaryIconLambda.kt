package app.listing2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

/** Renders the [ChevronRightIcon] icon without a content description. */
val PrimaryIconLambda: @Composable () -> Unit = {
    // A null content description keeps screen readers from announcing the icon.
    Icon(DefaultHolder.ChevronRightIcon, null)
}
