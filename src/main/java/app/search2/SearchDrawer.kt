/*
 * Sets up the modal search drawer: SearchDrawer places it on the end side over the screen content,
 * and SearchConditionPanel scopes the drawer's detail search to a view-model host.
 */
package app.search2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.common2.viewModelHost
import app.search.SearchCondition
import app.ui.DismissState
import app.ui.DrawerSide
import app.ui.ModalSideDrawer

@Composable
fun SearchDrawer(
    drawerState: DismissState,
    externalSearchCondition: () -> SearchCondition,
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Title passed to the drawer, resolved from a resource id.
    val title = stringResource(2131953159)
    // Positional arguments follow ModalSideDrawer's order: sheet, modifier, state, side, flag,
    // title, transparent color, system bar insets, then the main content.
    ModalSideDrawer(
        { SearchDrawerContent(drawerState, externalSearchCondition, onSearch) },
        modifier,
        drawerState,
        DrawerSide.End,
        false,
        title,
        Color.Transparent,
        WindowInsets.systemBars,
        content
    )
}

@Composable
fun SearchConditionPanel(
    externalSearchCondition: () -> SearchCondition,
    isOpen: () -> Boolean,
    closeDrawer: suspend (() -> Unit) -> Unit,
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier
) {
    // The content's view models live in the host, active while the drawer is open; the detail
    // search starts from the condition read when the host is made.
    viewModelHost(
        factory = isOpen,
        savedArgs = InitialSearchConditionProvider(externalSearchCondition)
    ) {
        // externalSearchCondition goes both to the provider and to the sheet as a lambda, not as a
        // value.
        SearchDrawerSheetHost(
            onSearch = onSearch,
            modifier = modifier,
            externalSearchCondition = externalSearchCondition,
            closeDrawer = closeDrawer
        )
    }
}
