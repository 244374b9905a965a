/*
 * One Function0 with two behaviours chosen by kind. Kind 0 reads source as a
 * SelectRootCategoryViewModel and returns a new SearchUiState for its type. Any other kind sets
 * source, a MutableState, to true and returns Unit.
 */
package app.category;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateFactory
implements Function0 {
    public final Object source;
    public final int kind;

    public StateFactory(int n, Object object) {
        this.kind = n;
        this.source = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Boolean bl = Boolean.TRUE;
                ((MutableState)this.source).setValue(bl);
                return Unit.INSTANCE;
            }
            // Case 0 leaves the switch and falls to the return below. A source of the wrong type
            // for its kind throws ClassCastException.
            case 0: 
        }
        return new SearchUiState(((SelectRootCategoryViewModel)this.source).getType(), "");
    }
}
