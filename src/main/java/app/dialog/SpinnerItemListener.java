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
        // Reads categoryId and showFooter at tap time, and each throws if its value is null or of
        // the wrong type.
        SizeSelectDialog.factory.newInstance(((Number) fragment.categoryId.getValue()).intValue(),
                position + 1,
                ((Boolean) fragment.showFooter.getValue()).booleanValue())
                .show(fragment.getChildFragmentManager(), SizeSelectDialog.tag);
    }
}
