/*
 * Dialog button listener that, whichever dialog or button triggered it, starts a ToggleBlockLambda
 * coroutine on the activity's ShopProfileViewModel.
 */
package profile;

import android.content.DialogInterface;

import jp.co.ixralia.fril.ui.profile.ProfileActivity;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileActivity activity;

    public ProfileDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // static read, kept for its class-initialization side effect
        int initFlag = ProfileActivity.initFlag;
        // The ViewModel is fetched at click time, not at construction.
        app.brands2.ShopProfileViewModel viewModel = this.activity.getViewModel();
        // Throws NullPointerException if the activity returns no ViewModel, before any coroutine
        // starts.
        viewModel.getClass();
        // Launching in viewModelScope ties the work to the ViewModel, so dismissing the dialog
        // does not cancel it but clearing the ViewModel does.
        coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new app.brands2.ToggleBlockLambda(viewModel, null), 3);
    }
}
