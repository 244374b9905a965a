/*
 * Declares one inject method that receives an EditBankAccountActivity.
 */
package balance.ui;

import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity;

public interface BankAccountEditInjector {
    void inject(EditBankAccountActivity activity);
}
