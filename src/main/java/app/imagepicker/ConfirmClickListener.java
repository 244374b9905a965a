package app.imagepicker;

import android.content.DialogInterface;

import app.itemdetail.ItemDraft;
import app.listing2.ListingViewModel;
import app.listing2.SaveRemoteDraftCoroutineKt;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ListingEditFragment owner;
    public ConfirmClickListener(ListingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogI, int i) {
        ListingViewModel viewModel = owner.getViewModel();
        ItemDraft draft = viewModel.currentDraft();
        // Loading is switched on before the launch (nothing reads the flag yet); nothing in this
        // method switches it off.
        viewModel.isLoading().setValue(Boolean.TRUE);
        // Runs in the view model's scope with the draft read at click time, in the default context
        // and start mode.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveRemoteDraftCoroutineKt.saveRemoteDraft(viewModel, draft, continuation));
    }
}
