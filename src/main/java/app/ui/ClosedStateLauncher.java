/*
 * When shouldLaunch is true, asks the sheet's confirmStateChange whether moving to Closed is
 * allowed and, if it is, launches a PagerLoop for that sheet in the given scope through Zg.g_2.c.
 * Returns Unit in every case.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosedStateLauncher implements Function0 {
    public final boolean shouldLaunch;
    public final DismissState sheetState;
    public final fh.e_2 scope;

    public ClosedStateLauncher(boolean shouldLaunch, DismissState sheetState, fh.e_2 scope) {
        this.shouldLaunch = shouldLaunch;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        if (shouldLaunch) {
            DismissState sheet = sheetState;
            B0.n1_2 closedValue = B0.n1_2.Closed;

            // A false answer ends the call here, and nothing is launched.
            final boolean canDismiss = sheet.confirmStateChange.invoke(closedValue).booleanValue();

            if (canDismiss) {
                PagerLoop dismissSequence = new PagerLoop(sheet, null);
                Zg.g_2.c(scope, null, null, dismissSequence, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
