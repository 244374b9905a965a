/*
 * Replays one AuthScreenContentKt.AuthForm call with the stored screen state, modifier, two change
 * callbacks and two click actions. invoke forces bit 0 of the first mask and normalizes it, then
 * passes extraFlags as the final argument exactly as stored.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerI implements Function2 {
    public final AuthScreenState dataSource;
    public final Modifier modifier;
    public final Function1 onChangeA;
    public final Function0 onClickA;
    public final Function0 onClickB;
    public final Function1 onChangeB;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Arguments are stored in the order AuthForm takes them, except that the two ints become the
     * changed mask and the final argument.
     */
    public ComposableInvokerI(AuthScreenState authScreenState, Modifier modifier, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int n, int n2) {
        dataSource = authScreenState;
        this.modifier = modifier;
        onChangeA = function1;
        onClickA = function0;
        onClickB = function02;
        onChangeB = function12;
        changedFlags = n;
        extraFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Number) object2).intValue();
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onChangeB;
        int n2 = this.extraFlags;
        // The two Function1 fields sit apart here, with onChangeA third and onChangeB sixth;
        // swapping them would still compile.
        AuthScreenContentKt.AuthForm(this.dataSource, this.modifier, this.onChangeA, this.onClickA, this.onClickB, function1, composer, n, n2);
        return Unit.INSTANCE;
    }
}
