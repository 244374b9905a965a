package app.itemlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Label of the notification entry in an item's dropdown menu. */
class MenuItemIconContent(val isAlternateIcon: Boolean) {

    /**
     * Picks one of two label strings from the current toggle state, so the text offers the state
     * the tap would switch to.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(if (isAlternateIcon) 2131952652 else 2131952653))
    }
}
