/*
 * Click handler that switches SelectSizeDialogFragment's footer from its title text to an input
 * row, then focuses the edit text.
 */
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
        fragment.getFooterBinding2().titleText.setVisibility(View.GONE);
        fragment.getFooterBinding2().linearLayout.setVisibility(View.VISIBLE);
        // Focus is requested after the container is made visible, because a view inside a GONE
        // parent cannot take focus.
        fragment.getFooterBinding2().editText.requestFocus();
    }
}
