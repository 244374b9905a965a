package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

import v2.d_2;
import v2.h_2;

/**
 * Base holding the code input view and a ComposeView, with no observable slots.
 */
public abstract class VerificationCodeBinding extends h_2 {
	public final VerificationCodeInputView codeInput;
	public final ComposeView composeView;

	public VerificationCodeBinding(d_2 paramDataBindingComponent, View paramView, VerificationCodeInputView paramVerificationCodeInputView, ComposeView paramComposeView) {
		super(paramDataBindingComponent, paramView, 0);
		this.codeInput = paramVerificationCodeInputView;
		this.composeView = paramComposeView;
	}
}
