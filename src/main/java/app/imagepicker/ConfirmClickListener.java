package app.imagepicker;

import android.content.DialogInterface;

import app.itemdetail.ItemDraft;
import app.listing2.ListingViewModel;
import app.listing2.SaveRemoteDraftCoroutine;
import app.sell.listing.ListingFormState;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ListingEditFragment owner;
    public ConfirmClickListener(ListingEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogI, int i) {
        ListingViewModel viewModel = owner.getViewModel();
        ItemDraft draft = viewModel.getItemDraft();
        ListingFormState formState = viewModel.getFormState();
        // Loading is switched on before the launch so progress shows while the save runs; nothing
        // in this method switches it off.
        formState.isLoading.setValue(Boolean.TRUE);
        // Runs in the view model's scope with the draft read at click time; the trailing 3 keeps
        // the default context and start mode.
        Zg.g_2.c(androidx.lifecycle.a0_2.a(viewModel), null, null, new SaveRemoteDraftCoroutine(viewModel, draft, null), 3);
    }
}
