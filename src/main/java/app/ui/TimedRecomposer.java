/*
 * Re-invokes DatePickerDialog with the captured picked and dismiss callbacks, modifier and initial
 * date in milliseconds, plus the composer from invoke. The captured change word has bit 0 set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimedRecomposer implements Function2 {
    public final Function1 onDatePicked;
    public final Function0 onDismiss;
    public final Modifier modifier;
    /**
     * Passed as the dialog's date argument. It stays fixed for every repeated call from this
     * instance.
     */
    public final long dateMillis;
    public final int changed;

    public TimedRecomposer(Function1 onDatePicked, Function0 onDismiss, Modifier modifier, long dateMillis, int changed) {
        this.onDatePicked = onDatePicked;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.dateMillis = dateMillis;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Function1 onDatePicked = this.onDatePicked;
        Function0 onDismiss = this.onDismiss;
        Modifier modifier = this.modifier;
        long dateMillis = this.dateMillis;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The trailing 0 marks no parameter as defaulted, so the captured dateMillis is always
        // used.
        DatePickerDialogKt.DatePickerDialog(onDatePicked, onDismiss, modifier, dateMillis, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
