package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.input.TextFieldValue;

/**
 * Keyboard search action: clears the focus (the keyboard closes) and then reports the query text as
 * an event.
 */
public final class SheetOpenAction implements Function0<Unit> {
    public final FocusManager sheetState;
    public final Function1 onEvent;
    public final TextFieldValue composeState;

    public SheetOpenAction(FocusManager bottomSheetState, Function1 onEvent, TextFieldValue composeState) {
        this.sheetState = bottomSheetState;
        this.onEvent = onEvent;
        this.composeState = composeState;
    }


    @Override
    public final Unit invoke() {
        // Focus is cleared before the event is sent, so handlers already see it cleared.
        sheetState.clearFocus(false);
        // The caller rebuilds this action whenever the query changes, so the latest input is sent.
        onEvent.invoke(new UiEvent.QueryChanged(composeState.getText()));
        return Unit.INSTANCE;
    }
}
