/*
 * Holds the photo editor's two button labels and five Compose previews. Each preview draws a 300
 * by 300 black ARGB_8888 bitmap through removalContent, with processing off and a no-op listener.
 * Only the status changes between them, so the look of each shown ProcessingStatus can be compared
 * in the IDE.
 */
package app.pelmera.ui

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R as StringsR

object ImageEditComposables {

    /**
     * Label for the filled button, resolved through stringResource during composition. The
     * ColumnScope receiver lets it be passed directly as column button content.
     */
    val filledButtonContent: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(StringsR.string.photo_studio_use))
    }

    /**
     * Same shape as the label above, using the cancel-editing string.
     */
    val grayOutlinedButtonContent: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(StringsR.string.photo_studio_cancel_editing))
    }

    @Preview
    @Composable
    private fun unavailableStatePreview() {
        // A new bitmap starts fully transparent, so eraseColor paints every pixel black to give
        // the preview visible content.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
        }
        removalContent(
            bitmap = bitmap.asImageBitmap(),
            status = ProcessingStatus.UNAVAILABLE,
            isProcessing = false,
            listener = remember { { } },
        )
    }

    @Preview
    @Composable
    private fun succeededStatePreview() {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
        }
        removalContent(
            bitmap = bitmap.asImageBitmap(),
            status = ProcessingStatus.SUCCEEDED,
            isProcessing = false,
            listener = remember { { } },
        )
    }

    @Preview
    @Composable
    private fun noneStatePreview() {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
        }
        removalContent(
            bitmap = bitmap.asImageBitmap(),
            status = ProcessingStatus.NONE,
            isProcessing = false,
            listener = remember { { } },
        )
    }

    @Preview
    @Composable
    private fun failedStatePreview() {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
        }
        // Shows the FAILED status with no processing indicator.
        removalContent(
            bitmap = bitmap.asImageBitmap(),
            status = ProcessingStatus.FAILED,
            isProcessing = false,
            listener = remember { {} },
        )
    }

    @Preview
    @Composable
    private fun unknownModuleStatePreview() {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
        }
        // Shows UNKNOWN_MODULE, the status that a failed Retry sets.
        removalContent(
            bitmap = bitmap.asImageBitmap(),
            status = ProcessingStatus.UNKNOWN_MODULE,
            isProcessing = false,
            listener = remember { { } },
        )
    }
}
