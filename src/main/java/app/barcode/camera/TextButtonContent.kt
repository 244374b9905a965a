/*
 * Label for the found-barcode button, read from a string resource; the text carries its own
 * clickable, so tapping it calls the same handler the button gets.
 */
package app.barcode.camera

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import jp.co.ixralia.fril.R

@Composable
internal fun RowScope.TextButtonContent(onClick: () -> Unit) {
    Text(stringResource(R.string.barcode_scan_button_found_barcode), modifier = Modifier.clickable(onClick = onClick))
}
