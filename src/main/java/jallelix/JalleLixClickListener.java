/*
 * Handles a choice in a two-item dialog for one captured JalleLix2 entry, acting through the
 * fragment's view model.
 */
package jallelix;

import android.content.DialogInterface;

import app.itemdetail.JalleLix2;

import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment;
import jp.co.ixralia.fril.fragment.setting.JalleLixViewModel;

public final class JalleLixClickListener implements DialogInterface.OnClickListener {
    public final JalleLixEditFragment fragment;
    public final JalleLix2 jalleLix;

    public JalleLixClickListener(JalleLixEditFragment fragment, JalleLix2 jalleLix) {
        this.fragment = fragment;
        this.jalleLix = jalleLix;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any index other than 0 or 1, such as a negative dialog button code, leaves everything
        // unchanged.
        JalleLix2 jalleLix = this.jalleLix;
        // Item 0 selects the brand, item 1 removes it.
        if (i == 0) {
            JalleLixViewModel viewModel = this.fragment.getViewModel();
            // The entry is stored under the "selectJalleLix" saved-state key first, and only then
            // is the brand list's loading flag set true.
            viewModel.getSavedState().set("selectJalleLix", jalleLix);
            viewModel.getBrandListState().isLoading().setValue(Boolean.TRUE);
        } else if (i == 1) {
            this.fragment.getViewModel().removeJalleLix(jalleLix);
        }
    }
}
