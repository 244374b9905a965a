package app.search2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.isLandscape
import app.device.isTablet
import app.search.SearchCondition
import app.search.ui.ValueGetterReference
import app.ui.DismissState
import app.ui.DrawerBody

@Composable
fun SearchDrawerContent(
    drawerState: DismissState,
    externalSearchCondition: ValueGetterReference,
    onSearch: (SearchCondition) -> Unit
) {
    // Tablets get a 360dp drawer and other devices 300dp; isLandscape is passed in for the tablet
    // check.
    val drawerWidth = if (isTablet(isLandscape())) 360f else 300f

    DrawerBody(
        drawerState = drawerState,
        modifier = Modifier.width(drawerWidth.dp).fillMaxHeight(1.0f),
        content = {
            DrawerSheetContent(externalSearchCondition, drawerState, onSearch)
        }
    )
}
