/*
 * Handles a picked date given in epoch milliseconds and writes it into the profile view model's UI
 * state. It first replaces the state through setGeolocation with a copy of the current state. It
 * then swaps the year, month and day into a copy of the current date value.
 */
package app.settings.compose;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import app.items3.DateValue;
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSelectedHandler implements Function1 {
    public final EditRequiredProfileViewModel viewModel;

    public DateSelectedHandler(EditRequiredProfileViewModel editRequiredProfileViewModel) {
        this.viewModel = editRequiredProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on null, and the cast throws ClassCastException on
        // anything other than Long.
        long longValue = ((Long) obj).longValue();
        EditRequiredProfileViewModel editRequiredProfileViewModel = this.viewModel;
        SettingsStateHolder uiState = editRequiredProfileViewModel.getUiState();
        uiState.setGeolocation(ActivityInjector.copy(editRequiredProfileViewModel.getUiState().getState(), null, null, null, null, null, null, null, null, null, 2015));
        // Uses the device's default zone, so the day can differ by zone. Example: 0 ms gives
        // 1970-01-01 in UTC but 1969-12-31 at UTC-5.
        LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(longValue), ZoneId.systemDefault());
        SettingsStateHolder uiState2 = editRequiredProfileViewModel.getUiState();
        DateValue date = editRequiredProfileViewModel.getUiState().getDate();
        // If no date value exists yet, setDate receives null and the picked date is dropped.
        uiState2.setDate(date != null ? DateValue.copy(date, null, null, null, null, null, new DateValue.DateParts(ofInstant.getYear(), ofInstant.getMonthValue(), ofInstant.getDayOfMonth()), null, null, null, null, null, 2015) : null);
        return Unit.INSTANCE;
    }
}
