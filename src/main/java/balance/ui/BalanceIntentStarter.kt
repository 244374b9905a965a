/*
 * Function object that starts each intent it receives as a new activity from the balance activity.
 */
package balance.ui

import android.content.Intent
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class BalanceIntentStarter(private val activity: BalanceActivity) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        activity.startActivity(intent)
    }
}
