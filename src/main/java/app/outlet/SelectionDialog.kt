/*
 * Shows a modal list of sub-category entries under a title: tapping a row passes that entry to
 * onItemClick, and dismissing the dialog calls onDismissRequest. A row tap does not close the
 * dialog by itself; closing depends on what the caller does in its callbacks.
 */
package app.outlet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The sub-category list of a category grid entry: a titled dialog whose rows report the picked
 * entry.
 */
@Composable
fun SelectionDialog(
    onDismissRequest: () -> Unit,
    title: String,
    items: List<GridItem.SubCategory>,
    onItemClick: (GridItem.SubCategory) -> Unit,
    modifier: Modifier?,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // A null modifier falls back to the empty Modifier, so callers may pass null.
        Surface(modifier = modifier ?: Modifier, shape = MaterialTheme.shapes.medium) {
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
                LazyColumn {
                    // Rows are keyed by position, since no key is given. With an empty list, only
                    // the title shows. clickable comes before padding, so the whole padded row
                    // takes the tap.
                    items(items) { item ->
                        Text(
                            text = item.title,
                            modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
                        )
                    }
                }
            }
        }
    }
}
