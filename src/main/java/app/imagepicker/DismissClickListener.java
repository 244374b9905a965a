/*
 * A view click listener that dismisses the WarningDialogFragment given at construction, whichever
 * view was clicked.
 */
package app.imagepicker;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final WarningDialogFragment dialog;
    public DismissClickListener(WarningDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
