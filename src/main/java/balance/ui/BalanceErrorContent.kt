/*
 * Shows the balance screen's error state as a top-start column holding one warning-style alert,
 * whose message is the current value of the activity view model's banner text.
 */
package balance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.Alert
import app.ui.AlertType
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity

@Composable
fun BalanceErrorContent(activity: BalanceActivity) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val message = activity.viewModel.bannerText.value
        Alert(
            style = AlertType.Warning,
            message = message,
        )
    }
}
