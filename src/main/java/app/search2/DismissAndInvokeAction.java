/*
 * Turns a click into two steps in a fixed order: it hides the stored sheet, then passes the stored
 * FilterType to onSelect and returns Unit.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sheet.SheetVisibilityState;

public final class DismissAndInvokeAction implements Function0 {
    public final SheetVisibilityState sheetState;
    public final Function1 onSelect;
    public final FilterType filterType;

    public DismissAndInvokeAction(SheetVisibilityState sheetState, Function1 onSelect, FilterType filterType) {
        this.sheetState = sheetState;
        this.onSelect = onSelect;
        this.filterType = filterType;
    }

    @Override
    public final Object invoke() {
        // Hiding first means the sheet is already closed by the time onSelect runs.
        this.sheetState.setVisible(false);
        this.onSelect.invoke(this.filterType);
        return Unit.INSTANCE;
    }
}
