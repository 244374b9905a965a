package app.search.ui;

import androidx.compose.runtime.MutableState;
import app.listing4.SearchSortOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured sort order to the validator, then sets visible to false. Because of that
 * order, the validator runs while the state still reads as visible, and if it throws the state
 * stays unchanged.
 */
public final class ValidateThenHideAction implements Function0 {
    public final Function1 validator;
    public final SearchSortOrder item;
    public final MutableState visible;

    public ValidateThenHideAction(Function1 validator, SearchSortOrder item, MutableState visible) {
        this.validator = validator;
        this.item = item;
        this.visible = visible;
    }

    @Override
    public Object invoke() {
        SearchSortOrder ref = item;
        Function1 v = validator;
        v.invoke(ref);
        Boolean value = Boolean.FALSE;
        visible.setValue(value);
        return Unit.INSTANCE;
    }
}
