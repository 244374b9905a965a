/*
 * Picks the category list for the audience and shows it in a modal bottom sheet. Tapping a row and
 * dismissing the sheet both call onDismiss, so a pick only closes the sheet.
 */
package category

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.outlet.GridItem
import app.outlet3.Audience

/** Where a category selection was opened from. */
object CategorySelect {
    enum class Origin { Outlet }
}

/**
 * A bottom sheet listing the categories of one page type; picking one or dismissing closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategorySelectSheet(
    onDismiss: () -> Unit,
    origin: CategorySelect.Origin,
    pageType: Audience,
) {
    // There is no else branch, so each Audience value needs its list here or this fails to
    // compile.
    val categories = when (pageType) {
        Audience.WOMEN -> GridItem.WOMEN_CATEGORIES
        Audience.MEN -> GridItem.MEN_CATEGORIES
        Audience.KIDS -> GridItem.KIDS_CATEGORIES
    }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn {
            // Line breaks in titles become spaces so each row reads as one line. Clickable comes
            // before padding, so the whole padded row is tappable.
            items(categories) { category ->
                Text(
                    text = category.title.replace('\n', ' '),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(16.dp),
                )
            }
        }
    }
}
