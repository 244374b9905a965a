/*
 * Turns an action handler into a no-argument callback. Each invoke sends a new
 * IdentityVerificationButtonClicked built with false, just as ComposeDialogCloseLambda does, and
 * returns Unit.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeSheetCloseLambda implements Function0 {
    public final Function1 onClose;

    public ComposeSheetCloseLambda(Function1 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke() {
        ProfileAction.IdentityVerificationButtonClicked action = new ProfileAction.IdentityVerificationButtonClicked(false);
        this.onClose.invoke(action);
        return Unit.INSTANCE;
    }
}
