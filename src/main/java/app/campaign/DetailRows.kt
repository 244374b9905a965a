/*
 * Emits four Rows with no container of its own, so how they stack depends on the layout that calls
 * Content, such as the one invoking CampaignComposables.detailLambda. Each value text uses
 * bodySmall typography, while the label keeps the surrounding text style.
 */
package app.campaign

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.ui.itemdetail.campaign.horizontalPadding

// Each row pairs the same label with a different value, aligned on their text baselines
internal object DetailRows {
    @Composable
    fun Content() {
        // The first row uses a fixed 8dp top padding, while the next three use horizontalPadding,
        // so changing horizontalPadding alters only the gaps between rows.
        Row(
            modifier = Modifier.padding(top = 8.dp),
        ) {
            // alignByBaseline is available only inside RowScope; aligning both texts on it keeps
            // their baselines level even though the value uses a different text style.
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952940),
                modifier = Modifier.alignByBaseline(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier.padding(top = horizontalPadding),
        ) {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952941),
                modifier = Modifier.alignByBaseline(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier.padding(top = horizontalPadding),
        ) {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952942),
                modifier = Modifier.alignByBaseline(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier.padding(top = horizontalPadding),
        ) {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952943),
                modifier = Modifier.alignByBaseline(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
