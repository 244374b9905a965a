/*
 * Runs the view's onDismiss Runnable on each click when one is set, and does nothing when it is
 * null. The clicked View argument is ignored.
 */
package app.view.widgets;

import android.view.View;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

public final class VerificationCodeClickListener implements View.OnClickListener {
    public final VerificationCodeInputView view;

    public VerificationCodeClickListener(VerificationCodeInputView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Runnable clickCallback = this.view.getOnDismiss();
        if (clickCallback != null) {
            clickCallback.run();
        }
    }
}
