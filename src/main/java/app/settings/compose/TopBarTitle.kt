/*
 * Shows the phone_number_edit string resource as plain Text with no modifier or styling.
 */
package app.settings.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

@Composable
public fun TopBarTitle() {
    Text(
        text = stringResource(R.string.phone_number_edit),
    )
}
