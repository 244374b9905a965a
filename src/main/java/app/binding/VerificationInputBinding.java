/*
 * Abstract binding for a verification code form: a text input and its layout, a code button, a
 * resend button, a ComposeView and a view animator kept as switcher, plus a VerificationController
 * supplied through setViewModel. The 2 passed to ViewDataBinding reserves two observed-field
 * slots.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.ixralia.fril.ui.verification.VerificationController;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationInputBinding extends ViewDataBinding {
	public final Button codeButton;
	public final TextInputEditText codeInput;
	public final TextInputLayout codeLayout;
	public final Button resendButton;
	/**
	 * Assigned through setViewModel; null until then.
	 */
	public VerificationController mVerificationViewModel;
	public final ComposeView composeView;
	public final ViewAnimator switcher;

	public VerificationInputBinding(DataBindingComponent paramDataBindingComponent, View paramView, TextInputEditText paramTextInputEditText, TextInputLayout paramTextInputLayout, Button paramButton1, Button paramButton2, ComposeView paramComposeView, ViewAnimator paramViewAnimator) {
		super(paramDataBindingComponent, paramView, 2);
		this.codeInput = paramTextInputEditText;
		this.codeLayout = paramTextInputLayout;
		this.codeButton = paramButton1;
		this.resendButton = paramButton2;
		this.composeView = paramComposeView;
		this.switcher = paramViewAnimator;
	}

	public abstract void setViewModel(VerificationController paramVerificationController);
}
