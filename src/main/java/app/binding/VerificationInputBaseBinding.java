/*
 * Abstract binding that exposes a button, a verification code input layout and a view animator
 * kept as switcher, all passed in by subclasses. The 0 given to ViewDataBinding means no fields
 * are observed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import jp.co.ixralia.fril.view.VerificationCodeInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationInputBaseBinding extends ViewDataBinding {
	public final Button button;
	public final VerificationCodeInputLayout codeLayout;
	public final ViewAnimator switcher;

	public VerificationInputBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, Button paramButton, VerificationCodeInputLayout paramVerificationCodeInputLayout, ViewAnimator paramViewAnimator) {
		super(paramDataBindingComponent, paramView, 0);
		this.button = paramButton;
		this.codeLayout = paramVerificationCodeInputLayout;
		this.switcher = paramViewAnimator;
	}
}
