/*
 * Shows the picker's notice text centered and, 10 dp beneath it, a card labeled with the common
 * settings string that calls onSettingsClick when tapped.
 */
package album.picker

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ActionCard

@Composable
fun SettingsButton(
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth and 16 dp padding span the available width, then wrapContentSize lets the
    // content keep its natural size, centered within that space.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            modifier
                .fillMaxWidth(1f)
                .padding(16.dp)
                .wrapContentSize(),
    ) {
        Text(
            text =
                stringResource(
                    R.string.image_picker_no_photo_notice,
                ),
        )
        ActionCard(
            onClick = onSettingsClick,
        ) {
            Text(
                text =
                    stringResource(
                        R.string.common_settings,
                    )
            )
        }
    }
}
