/*
 * Turns an action handler into a no-argument callback. Each invoke sends a new
 * IdentityVerificationButtonClicked built with true and returns Unit. The two close callbacks send
 * false instead.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeDialogOpenLambda implements Function0 {
    public final Function1 onOpen;

    public ComposeDialogOpenLambda(Function1 onOpen) {
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        ProfileAction.IdentityVerificationButtonClicked action = new ProfileAction.IdentityVerificationButtonClicked(true);
        this.onOpen.invoke(action);
        return Unit.INSTANCE;
    }
}
