/*
 * Turns an action handler into a no-argument callback. Each invoke sends the shared RetryClicked
 * instance and returns Unit, ignoring the handler's result.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeProfileFormLambda implements Function0 {
    public final Function1 onOpen;

    public ComposeProfileFormLambda(Function1 onOpen) {
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke() {
        ProfileAction.RetryClicked action = ProfileAction.RetryClicked.INSTANCE;
        this.onOpen.invoke(action);
        return Unit.INSTANCE;
    }
}
