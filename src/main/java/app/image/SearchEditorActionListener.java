/*
 * Handles keyboard actions from a text field. When the send action fires, it asks the owner's
 * verification controller to request a code. The host callback gives access to that owner, and its
 * controller is read again on each event.
 */
package app.image;

import app.verification.handler.EditorActionCallback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import jp.co.ixralia.fril.ui.verification.VerificationController;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditorActionCallback host;

    public SearchEditorActionListener(EditorActionCallback editorActionCallback) {
        this.host = editorActionCallback;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditorActionCallback editorActionCallback = this.host;
        // Returning false for any other action lets the text view apply its default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        VerificationController verificationController = editorActionCallback.owner.mVerificationViewModel;
        if (verificationController != null) {
            verificationController.requestCode();
            return true;
        }
        return true;
    }
}
