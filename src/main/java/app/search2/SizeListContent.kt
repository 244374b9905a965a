/*
 * Wraps the size list body in an alert-dialog surface. It first applies sizeFractionWidth95 to the
 * caller's modifier, then passes the sizes and both callbacks straight through.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing4.ItemStatus
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95
import app.ui.AlertDialogSurface

@Composable
fun SizeListContent(modifier: Modifier, sizes: List<ItemStatus>, onClick: () -> Unit, onSelectionChange: (List<ItemStatus>) -> Unit) {
    AlertDialogSurface(modifier.sizeFractionWidth95()) {
        SizeListBody(sizes, onClick, onSelectionChange)
    }
}
