package app.view.widgets;

import android.view.View;
import android.widget.EditText;

// Selects the whole text of the field when it gains focus.
public final class VerificationCodeFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;

    public VerificationCodeFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // An empty field is skipped because there is nothing to select.
        if (hasFocus && editText.length() > 0) {
            // Selecting the whole text lets the next input replace the existing code.
            editText.setSelection(0, editText.length());
        }
    }
}
