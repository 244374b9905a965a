package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ixralia.fril.ui.verification.OtpVerificationViewModel;
import jp.co.ixralia.fril.view.VerificationCodeInputLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base for the verification screen; the code input is fixed while the bound state can change.
 */
public abstract class VerificationBindingBase extends ViewDataBinding {

    /**
     * The code input text
     */
    @NonNull
    public final VerificationCodeInputLayout codeInput;

    /**
     * The screen state (nullable)
     */
    @Nullable
    public OtpVerificationViewModel state;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param codeInput code input text
     */
    public VerificationBindingBase(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root,
                                      @NonNull VerificationCodeInputLayout codeInput) {
        // Zero observable fields; state changes go through setState, not field observers.
        super(bindingComponent, root, 0);
        this.codeInput = codeInput;
    }

    /**
     * Bind the screen state
     *
     * @param state the screen state
     */
    public abstract void setState(@Nullable final OtpVerificationViewModel state);
}
