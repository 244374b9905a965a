/*
 * Starts the view model's initial-load work when a dialog button is pressed.
 */
package app.settings.compose;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel;
import jp.co.ixralia.fril.ui.settings.SettingsActivity;

public final class LaunchInitialLoadOnClick implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public LaunchInitialLoadOnClick(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingsActivity.REQUEST_CODE;
        AccountSettingsViewModel viewModel = this.activity.getViewModel();
        // Throws NullPointerException if the activity has no view model, before any coroutine
        // starts.
        viewModel.getClass();
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared. It
        // is not tied to the dialog. DEFAULT start schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitialLoadAction(viewModel));
    }
}
