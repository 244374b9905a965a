package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final SelectSizeDialogFragment owner;

    public SpinnerItemListener(SelectSizeDialogFragment selectSizeDialogFragment) {
        owner = selectSizeDialogFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SelectSizeDialogFragment fragment = owner;
        // The list leaves out the first size type, so row n opens size type n + 1.
        SizeSelectDialog.Factory.newInstance(fragment.getCategoryId(), position + 1, fragment.getShowFooter())
                .show(fragment.getChildFragmentManager(), SizeSelectDialog.TAG);
    }
}
