/*
 * Captures every input of CategorySuggestionScreensKt.SuggestionSheet: a
 * SelectMultipleChildCategoriesUiStateImpl, open and close callbacks, a content Function2, save
 * and delete callbacks, a Modifier and a changed-flags int. Each call with a Composer replays
 * them. The Integer argument is only type-checked.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelRenderer
implements Function2 {
    public final SelectMultipleChildCategoriesUiStateImpl state;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Modifier modifier;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function2 content;
    public final int flags;

    /**
     * Parameters come in the same order SuggestionSheet takes them, so each field maps one to one
     * onto that call.
     */
    public PanelRenderer(SelectMultipleChildCategoriesUiStateImpl selectMultipleChildCategoriesUiState, Function0 function0, Function0 function02, Function2 function2, Function0 function03, Function0 function04, Modifier modifier, int n) {
        this.state = selectMultipleChildCategoriesUiState;
        this.onOpen = function0;
        this.onClose = function02;
        this.content = function2;
        this.onSave = function03;
        this.onDelete = function04;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // Bit 0 of the stored flags is forced on, e.g. 6 | 1 = 7; the trailing 0 is passed
        // unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategorySuggestionScreensKt.SuggestionSheet(this.state, this.onOpen, this.onClose, this.content, this.onSave, this.onDelete, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
