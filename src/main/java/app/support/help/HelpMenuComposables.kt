package app.support.help

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.help
import app.ui.DefaultHolder

/** Shared composable pieces of the help menu rows. */
object HelpMenuComposables {
    /** The leading icon of a help row that opens an inquiry web form. */
    val HelpMenuContent: @Composable () -> Unit = {
        Icon(DefaultHolder.help, contentDescription = null)
    }
}
