/*
 * Row handler for SelectDeliveryMethodDialog. It reads the tapped SearchCriteria from
 * methodAdapter and reports its bits and keyword to the dialog's listener. It then dismisses the
 * dialog on every tap.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.listing4.SearchCriteria;

public final class SelectionListener implements AdapterView.OnItemClickListener {
    public final SelectDeliveryMethodDialog owner;

    public SelectionListener(SelectDeliveryMethodDialog sizeSelectDialogFragment) {
        owner = sizeSelectDialogFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SelectDeliveryMethodDialog selectDeliveryMethodDialog = owner;
        ArrayAdapter<SearchCriteria> arrayAdapter = selectDeliveryMethodDialog.methodAdapter;
        SearchCriteria selectedMethod = null;
        // A missing adapter, a null row or a missing listener means nothing is reported, but the
        // dialog still closes.
        if (arrayAdapter != null) {
            selectedMethod = arrayAdapter.getItem(position);
        }
        if (selectedMethod != null) {
            SelectDeliveryMethodDialog.SelectDeliveryMethodListener listener = selectDeliveryMethodDialog.getListener();
            if (listener != null) {
                listener.onDeliveryMethodSelected(selectedMethod.getBits(), selectedMethod.getKeyword());
            }
        }
        // dismissAllowingStateLoss closes the dialog even if the host has already saved its state,
        // where plain dismiss would throw.
        selectDeliveryMethodDialog.dismissAllowingStateLoss();
    }
}
