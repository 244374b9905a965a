package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sheet.BottomSheetState;
import text.ComposeState;

/**
 * Action that closes the sheet and then reports the current query text as an event.
 */
public final class SheetOpenAction implements Function0 {
    public final BottomSheetState sheetState;
    public final Function1 onEvent;
    public final ComposeState composeState;

    public SheetOpenAction(BottomSheetState bottomSheetState, Function1 onEvent, ComposeState composeState) {
        this.sheetState = bottomSheetState;
        this.onEvent = onEvent;
        this.composeState = composeState;
    }


    @Override
    public final Object invoke() {
        // The sheet is closed before the event is sent, so handlers already see it closed.
        sheetState.setOpen(false);
        // The text is read when invoked, not when captured, so the latest input is sent.
        onEvent.invoke(new UiEvent.QueryChanged(composeState.value.text));
        return Unit.INSTANCE;
    }
}
