/*
 * Every click opens a fresh SelectBankDialogFragment over the EditBankAccountActivity, using the
 * activity's support fragment manager and the fragment's TAG; the clicked view is not read.
 */
package balance.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SelectBankDialogFragment;

import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity;

public final class BankAccountClickListener implements View.OnClickListener {
    public final EditBankAccountActivity activity;

    public BankAccountClickListener(EditBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SelectBankDialogFragment fragment = new SelectBankDialogFragment();
        // An empty Bundle means getArguments() in the fragment returns a Bundle, not null.
        fragment.setArguments(new Bundle());
        fragment.show(activity.getSupportFragmentManager(), SelectBankDialogFragment.TAG);
    }
}
