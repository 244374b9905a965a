/*
 * Converts the year-month-day Triple held in dateState into epoch milliseconds at local midnight,
 * passes that Long to onPicked, and then calls dismiss.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import java.time.LocalDateTime;
import java.time.ZoneId;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickRecomposer implements Function0 {
    public final MutableState dateState;
    public final Function0 dismiss;
    public final Function1 onPicked;

    public DatePickRecomposer(MutableState dateState, Function0 dismiss, Function1 onPicked) {
        this.dateState = dateState;
        this.dismiss = dismiss;
        this.onPicked = onPicked;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState dateState = this.dateState;
        Function0 dismiss = this.dismiss;
        Function1 onPicked = this.onPicked;
        // The Triple's getValue is read three times and must hold Numbers with a 1-based month. An
        // out-of-range month or day makes LocalDateTime.of throw, and then neither callback runs.
        LocalDateTime dateTime = LocalDateTime.of(((Number) ((Triple) dateState.getValue()).getFirst()).intValue(), ((Number) ((Triple) dateState.getValue()).getSecond()).intValue(), ((Number) ((Triple) dateState.getValue()).getThird()).intValue(), 0, 0);
        // Midnight is resolved in the device's default zone, so the same date yields different
        // millisecond values under different zone settings.
        Long epochMillis = Long.valueOf(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // The picked value is delivered before dismiss is called.
        onPicked.invoke(epochMillis);
        dismiss.invoke();
        return Unit.INSTANCE;
    }
}
