/*
 * Replays one SignUpScreenKtKt.BirthdayConfirmDialog call with its two click actions, a Gender
 * value, a Date and a modifier. invoke forces bit 0 of the stored mask, normalizes it through
 * updateChangedFlags, and passes a defaults mask of 0, so no argument takes its default.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;
import app.auth2.Gender;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokerE implements Function2 {
    public final Function0 onClickA;
    public final Function0 onClickB;
    public final Gender dataSource;
    public final Date date;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableInvokerE(Function0 function0, Function0 function02,
                       Gender dataSource, Date date, Modifier modifier, int changedFlags) {
        this.onClickA = function0;
        this.onClickB = function02;
        this.dataSource = dataSource;
        this.date = date;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composerB = (androidx.compose.runtime.Composer) composer;
        ((Number) flags).intValue();
        int changedBoth = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The two Function0 fields must stay in this order; swapping them still compiles but
        // exchanges the dialog's two actions.
        SignUpScreenKtKt.BirthdayConfirmDialog(
                onClickA,
                onClickB,
                dataSource,
                date,
                modifier,
                composerB,
                changedBoth, 0);
        return Unit.INSTANCE;
    }
}
