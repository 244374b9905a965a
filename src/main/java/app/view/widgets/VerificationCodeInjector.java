/*
 * Single-method injection entry point that VerificationCodeBaseView calls during construction.
 */
package app.view.widgets;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

public interface VerificationCodeInjector {
    void inject(VerificationCodeInputView view);
}
