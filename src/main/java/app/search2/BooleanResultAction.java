/*
 * Handles a Boolean result from a sheet: it hides the sheet, then reports the stored filter type
 * together with the value to the two-argument onToggle callback.
 */
package app.search2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sheet.SheetVisibilityState;

public final class BooleanResultAction implements Function1 {
    public final SheetVisibilityState sheetState;
    public final Function2 onToggle;
    public final FilterType filterType;

    public BooleanResultAction(SheetVisibilityState sheetState, Function2 onToggle, FilterType filterType) {
        this.sheetState = sheetState;
        this.onToggle = onToggle;
        this.filterType = filterType;
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing throws if the argument is null or not a Boolean, and in that case the sheet
        // stays visible.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        this.sheetState.setVisible(false);
        this.onToggle.invoke(this.filterType, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
