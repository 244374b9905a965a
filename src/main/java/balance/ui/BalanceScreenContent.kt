/*
 * Shows the balance screen's pending-withdrawal warning inside the app theme. A Column holds an
 * Alert that uses the pending status string as its title and the pending message as its text. The
 * Alert's move action runs a BalanceInitAction built for the given activity.
 */
package balance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.theme.FrilTheme
import app.ui.Alert
import app.ui.AlertAction
import app.ui.AlertType
import app.common2.throttleAction
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity

@Composable
fun BalanceScreenContent(activity: BalanceActivity) {
    FrilTheme.ThemedContent {
        Column {
            val status = stringResource(R.string.balance_withdraw_status_pending)
            val message = stringResource(R.string.balance_withdraw_pending)
            // Keyed on the activity, so recomposition reuses the same action and a different
            // activity gets a fresh one.
            val onInitClick = remember(activity) {
                BalanceInitAction(activity)
            }
            // The click goes through throttleAction so rapid repeated taps on the notice button do
            // not fire the init action several times.
            Alert(
                style = AlertType.Warning,
                message = message,
                action = AlertAction.Move,
                onClick = throttleAction { onInitClick() },
                title = status,
            )
        }
    }
}
