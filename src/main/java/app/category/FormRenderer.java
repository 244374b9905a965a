/*
 * Captures the inputs of CategoryScreenKt.CategoryPage: a SearchUiState, a submit callback, four
 * Function1 field callbacks, a cancel callback, a Modifier, a reset callback and a changed-flags
 * int. Invoking it with a Composer re-runs CategoryPage with those values. The second argument is
 * only checked to be a non-null Integer.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormRenderer
implements Function2 {
    public final Function1 onReset;
    public final Function1 onAddressChange;
    public final Function1 onPhoneChange;
    public final SearchUiState state;
    public final Function1 onNameChange;
    public final Function1 onEmailChange;
    public final Modifier modifier;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final int flags;

    /**
     * Constructor order matches the CategoryPage argument order, so each parameter lands in the
     * field that is later passed in the same position.
     */
    public FormRenderer(SearchUiState searchUiState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Modifier modifier, Function1 function15, int n) {
        this.state = searchUiState;
        this.onSubmit = function0;
        this.onNameChange = function1;
        this.onEmailChange = function12;
        this.onPhoneChange = function13;
        this.onAddressChange = function14;
        this.onCancel = function02;
        this.modifier = modifier;
        this.onReset = function15;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // object2 is reused to hold onReset and is cast back to Function1 at the call. The Integer
        // value it held before is never read.
        object2 = this.onReset;
        // Bit 0 of the stored flags is forced on, e.g. 2 | 1 = 3, and then adjusted by
        // updateChangedFlags.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryScreenKt.CategoryPage(this.state, this.onSubmit, this.onNameChange, this.onEmailChange, this.onPhoneChange, this.onAddressChange, this.onCancel, modifier, (Function1)object2, composer, n2);
        return Unit.INSTANCE;
    }
}
