/*
 * Builds the draft screen's dialogs: an edit/delete choice and a delete confirmation.
 * showEditDeleteDialog puts showDialogButtons inside a platform Dialog, so a back press or an
 * outside tap goes to onDismissRequest, while the two rows call onEdit or onDelete.
 * showConfirmDialog hands off to the shared BasicAlertDialog, which takes its text from
 * DraftDialogComposables.deleteLambda and its buttons from DialogContent. Both dialogs have square
 * corners.
 */
package app.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.R
import app.ui.BasicAlertDialog

/**
 * Generic dialog with edit and delete options
 */
@Composable
fun showEditDeleteDialog(
    onDismissRequest: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller decides whether the dialog stays on screen; tapping Edit or Delete does not call
    // onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        showDialogButtons(onEdit, onDelete, modifier)
    }
}

/**
 * Dialog buttons for edit and delete options
 */
@Composable
fun showDialogButtons(
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {

    // RoundedCornerShape(0) is a zero percent corner radius, which gives square corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(0),
        color = MaterialTheme.colorScheme.surface,
        contentColor = contentColorFor(MaterialTheme.colorScheme.surface),
        shadowElevation = 16.dp
    ) {

        // The column is at least minHeight dp tall. Because both rows have weight 1f, they share
        // the height equally, so at the 100dp minimum each row is 50dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight.dp)
        ) {

            // The whole full-width row, not just its label, is the tap target for onEdit.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable(onClick = onEdit)
            ) {

                // The label colour is fixed to black instead of using the surface's content
                // colour.
                Text(
                    text = stringResource(R.string.edit),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = horizontalPadding.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable(onClick = onDelete)
            ) {

                Text(
                    text = stringResource(R.string.delete),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = horizontalPadding.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Composable
fun showConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // DialogContent receives onCancel first and then onConfirm, so swapping these arguments would
    // swap the buttons' actions.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = { DialogContent(onCancel, onConfirm) },
        modifier = modifier,
        text = DraftDialogComposables.deleteLambda,
        shape = RoundedCornerShape(0)
    )
}

/**
 * Plain numbers, turned into dp with .dp where they are used.
 */
private const val minHeight = 100
private const val horizontalPadding = 16
