/*
 * View-level component that fills VerificationCodeInputView's fields from the root component.
 */
package app.component;

import app.sms.verification.SmsVerificationRepository;
import app.view.widgets.VerificationCodeInjector;
import dagger.hilt.android.components.ViewComponent;
import jp.co.ixralia.fril.view.VerificationCodeInputView;

public final class VerificationViewInjector implements ViewComponent, VerificationCodeInjector {
    public final AppComponent component;

    public VerificationViewInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(VerificationCodeInputView verificationCodeInputView) {
        AppComponent appComponent = this.component;
        // A new SmsVerificationRepository is made on every inject call, so each view gets its own,
        // while the coroutine scope comes from the component's provider.
        verificationCodeInputView.smsVerificationRepository = new SmsVerificationRepository(appComponent.getSearchComponent());
        verificationCodeInputView.applicationScope = appComponent.getCoroutineScopeProvider().get();
    }
}
