/*
 * Holds one shared composable lambda that draws a bold, localized "select access image" label;
 * NoticeMessage passes it as the content of its AlertActionButton.
 */
package album.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.ixralia.fril.R

object ImagePickerComposables {

    // Label shown inside the alert's sub action button
    val subActionButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.image_selector_dialog_select_access_image),
            fontWeight = FontWeight.Bold,
        )
    }
}
