/*
 * Copies a DatePicker's current selection into a MutableState as a Triple of year, month and day,
 * replacing the whole value on every change.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import android.widget.DatePicker;

import kotlin.Triple;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final MutableState dateState;

    public DateChangeListener(MutableState dateState) {
        this.dateState = dateState;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        MutableState dateState = this.dateState;
        // DatePicker counts months from 0, so one is added. Picking March reports monthOfYear 2
        // and stores (year, 3, day).
        dateState.setValue(new Triple(Integer.valueOf(year), Integer.valueOf(monthOfYear + 1), Integer.valueOf(dayOfMonth)));
    }
}
