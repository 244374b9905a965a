/*
 * Captures the arguments of one PrefectureDialog call and re-runs it when invoked with a Composer.
 * Only one change flag word is stored, and the incoming flag argument is unboxed and dropped in
 * favour of it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CallbackRowRenderer implements Function2 {
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changedFlags;

    public CallbackRowRenderer(Function0 onClick, Function1 onValueChange, Modifier modifier, int changedFlags) {
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 marks the replay as forced before updateChangedFlags adjusts the flags for
        // the new call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onValueChange = this.onValueChange;
        Modifier modifier = this.modifier;
        PrefectureDialogKt.PrefectureDialog(this.onClick, onValueChange, modifier, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
