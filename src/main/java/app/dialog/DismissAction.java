/*
 * A no-argument Kotlin callback that dismisses its ComposeHostFragment and returns Unit, so it
 * fits wherever a Function0 is expected.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0<Unit> {
    public final ComposeHostFragment owner;

    public DismissAction(ComposeHostFragment composeHostFragment) {
        owner = composeHostFragment;
    }

    @Override
    public final Unit invoke() {
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
