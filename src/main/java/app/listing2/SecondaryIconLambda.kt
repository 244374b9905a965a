package app.listing2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

/** Renders the [ChevronRightIcon] icon without a content description. */
val SecondaryIconLambda: @Composable () -> Unit = {
    // Same icon and null description as PrimaryIconLambda; they are kept apart so each gets
    // its own cached instance.
    Icon(DefaultHolder.ChevronRightIcon, null)
}
