/*
 * Holds a verification-code input view and a ComposeView for one layout, with no bindable
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.VerificationCodeInputView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final VerificationCodeInputView verificationView;

    public VerificationBaseBinding(DataBindingComponent bindingComponent, View root, VerificationCodeInputView verificationView, ComposeView composeView) {
        // Zero observed fields, so nothing here is driven by LiveData.
        super(bindingComponent, root, 0);
        this.verificationView = verificationView;
        this.composeView = composeView;
    }
}
