/*
 * Row handler for SelectPurchaseRequestDialogFragment. It converts the tapped list position to an
 * adapter index and fetches that RequiredOptionItem through the fragment's delegated adapter
 * property. When an item is found, it passes the item's value to the fragment's listener and
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.listing4.RequiredOptionItem;
import kotlin.reflect.KProperty;

public final class TabItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPurchaseRequestDialogFragment owner;

    public TabItemClickListener(SelectPurchaseRequestDialogFragment selectPurchaseRequestDialogFragment) {
        owner = selectPurchaseRequestDialogFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SelectPurchaseRequestDialogFragment selectPurchaseRequestDialogFragment = owner;
        // ListView positions count header views first, so they are subtracted. With one header,
        // tapping position 3 reads adapter item 2.
        int index = position - selectPurchaseRequestDialogFragment.getBinding4().listView.getHeaderViewsCount();
        // Entry 4 of delegatedProperties is the KProperty handed to the adapter delegate's
        // getValue below.
        KProperty<Object> property = SelectPurchaseRequestDialogFragment.delegatedProperties[4];
        RequiredOptionItem option = ((SelectPurchaseRequestDialogFragment.SelectPurchaseRequestAdapter) selectPurchaseRequestDialogFragment.adapter.getValue(selectPurchaseRequestDialogFragment, property)).getItem(index);
        // When getItem returns null, nothing is reported and the dialog stays open; it is
        // dismissed only after a real option is chosen.
        if (option != null) {
            SelectPurchaseRequestDialogFragment.SelectPurchaseRequestDialogFragmentListener selectPurchaseRequestDialogFragmentListener = selectPurchaseRequestDialogFragment.listener;
            if (selectPurchaseRequestDialogFragmentListener != null) {
                selectPurchaseRequestDialogFragmentListener.onRequiredSelected(option.value);
            }
            selectPurchaseRequestDialogFragment.dismissAllowingStateLoss();
        }
    }
}
