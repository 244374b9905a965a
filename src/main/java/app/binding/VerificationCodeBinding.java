/*
 * Abstract binding that exposes a verification code input view and a ComposeView, which subclasses
 * locate and pass in. The 0 given to ViewDataBinding means no fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationCodeBinding extends ViewDataBinding {
	public final VerificationCodeInputView codeInput;
	public final ComposeView composeView;

	public VerificationCodeBinding(DataBindingComponent paramDataBindingComponent, View paramView, VerificationCodeInputView paramVerificationCodeInputView, ComposeView paramComposeView) {
		super(paramDataBindingComponent, paramView, 0);
		this.codeInput = paramVerificationCodeInputView;
		this.composeView = paramComposeView;
	}
}
