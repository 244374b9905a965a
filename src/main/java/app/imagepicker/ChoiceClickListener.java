package app.imagepicker;

import android.content.DialogInterface;

/**
 * Both actions are required; a null one throws when its choice is picked.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final EnableFlagAction onPositive;
    public final ReloadAction onNegative;
    public ChoiceClickListener(EnableFlagAction onPositive, ReloadAction onNegative) {
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    @Override
    public final void onClick(DialogInterface dialogI, int i) {
        // The first choice runs the positive action, any other one the negative action.
        if (i == 0) {
            onPositive.invoke();
        } else {
            onNegative.invoke();
        }
    }
}
