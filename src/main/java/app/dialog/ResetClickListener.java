package app.dialog;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final SelectSizeDialogFragment owner;

    public ResetClickListener(SelectSizeDialogFragment selectSizeDialogFragment) {
        owner = selectSizeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SelectSizeDialogFragment fragment = owner;
        fragment.getFooterBinding2().collapsedView.setVisibility(8);
        fragment.getFooterBinding2().expandedView.setVisibility(0);
        fragment.getFooterBinding2().inputView.requestFocus();
    }
}
