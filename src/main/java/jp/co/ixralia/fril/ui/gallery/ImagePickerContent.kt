/*
 * Renders the picker screen wrapper with an event handler bound to the hosting activity.
 */
package jp.co.ixralia.fril.ui.gallery

import album.picker.ScreenContentWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.imagepicker2.PickerEventHandler

@Composable
internal fun ImagePickerContent(activity: ImagePickerActivity) {
    // Remembered per activity, so recompositions reuse one handler.
    val onEvent = remember(activity) { PickerEventHandler(activity) }
    ScreenContentWrapper(
        onCollect = onEvent
    )
}
