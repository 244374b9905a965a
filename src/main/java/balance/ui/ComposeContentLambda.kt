package balance.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.itemdetail.Size
import app.theme.AppTheme
import jp.co.ixralia.fril.ui.balance.BalanceActivity

/**
 * Chooses content by kind: 0 expects a BalanceActivity as target, any other value a Size.
 */
class ComposeContentLambda(
    private val kind: Int,
    private val target: Any
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                AppTheme.ThemedContent {
                    // The cast throws if kind is 0 and target is not a BalanceActivity.
                    BalanceErrorContent(target as BalanceActivity)
                }
            }
            else -> {
                Text(
                    text = (target as Size).name
                )
            }
        }
    }
}
