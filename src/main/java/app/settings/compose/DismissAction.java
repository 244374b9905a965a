/*
 * Dismiss callback that collapses the captured sheet and then, when a back-press dispatcher was
 * supplied, triggers a back press as well.
 */
package app.settings.compose;

import activity.BackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.SheetController;

public final /* synthetic */ class DismissAction implements Function0 {
    public final /* synthetic */ SheetController sheet;
    public final /* synthetic */ BackPressedDispatcher onDismiss;

    public /* synthetic */ DismissAction(SheetController sheet, BackPressedDispatcher onDismiss) {
        this.sheet = sheet;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Collapsing runs first and unconditionally, so the sheet closes even when no dispatcher
        // was given.
        this.sheet.setExpanded(false);
        BackPressedDispatcher backPressedDispatcher = this.onDismiss;
        // A null dispatcher is allowed; the back press is simply skipped.
        if (backPressedDispatcher != null) {
            backPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
