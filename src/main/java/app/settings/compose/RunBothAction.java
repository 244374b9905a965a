/*
 * Runs two no-argument actions one after the other as a single action.
 */
package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBothAction implements Function0<Unit> {
    public final Function0 first;
    public final Function0 second;

    public RunBothAction(Function0 function0, Function0 function02) {
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Unit invoke() {
        this.first.invoke();
        // Runs only if first returns normally. An exception from first skips second. Both return
        // values are ignored.
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
