/*
 * Sizes the search drawer body by device class and fills it with DrawerSheetContent, sharing one
 * drawer state between body and sheet.
 */
package app.search2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.currentWindowSize
import app.theme.isTablet
import app.search.SearchCondition
import app.ui.DismissState
import app.ui.DrawerBody

@Composable
fun SearchDrawerContent(
    drawerState: DismissState,
    externalSearchCondition: () -> SearchCondition,
    onSearch: (SearchCondition) -> Unit
) {
    // Tablets get a 360dp drawer and other devices 300dp.
    val drawerWidth = if (isTablet(currentWindowSize())) 360f else 300f

    DrawerBody(
        drawerState = drawerState,
        modifier = Modifier.width(drawerWidth.dp).fillMaxHeight(1.0f),
        content = {
            DrawerSheetContent(externalSearchCondition, drawerState, onSearch)
        }
    )
}
