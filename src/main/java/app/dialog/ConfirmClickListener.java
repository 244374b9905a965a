/*
 * Dialog button handler that passes the owning ConfirmDialogFragment's tag to the callback held in
 * its lazy callbackLazy. The tag is null if the fragment was added without one.
 */
package app.dialog;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogFragment owner;

    public ConfirmClickListener(ConfirmDialogFragment confirmDialogFragment) {
        owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.callbackLazy.getValue().onResult(owner.getTag());
    }
}
