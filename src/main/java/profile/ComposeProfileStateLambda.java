/*
 * Turns an action handler into a no-argument callback. Each invoke wraps the captured SalesFilter
 * in a new ItemClicked, so the same filter object is sent every time.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeProfileStateLambda implements Function0 {
    public final Function1 onOpen;
    public final SalesFilter profile;

    public ComposeProfileStateLambda(Function1 onOpen, SalesFilter profile) {
        this.onOpen = onOpen;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        ProfileAction.ItemClicked action = new ProfileAction.ItemClicked(this.profile);
        this.onOpen.invoke(action);
        return Unit.INSTANCE;
    }
}
