/*
 * Launches the bank account edit screen through the activity's result launcher, so that screen's
 * result reaches the launcher's callback.
 */
package balance.ui

import android.content.Intent
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity

class EditBankAccountOpener(private val activity: BalanceActivity) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.resultLauncher.launch(
            Intent(activity, EditBankAccountActivity::class.java)
        )
    }
}
