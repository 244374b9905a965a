/*
 * Abstract base for the report form. It exposes the input field, the spinner and the included
 * progress binding, and holds the item adapter and the view model that subclasses set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import app.itemdetail.action.ItemListAdapter;
import jp.co.ixralia.fril.ui.itemdetail.ItemReportViewModel;

public abstract class SearchSpinnerBaseBinding extends androidx.databinding.ViewDataBinding	 {
	public final AppCompatEditText inputView;
	public final AppCompatSpinner spinner;
	public final ViewOnlyBinding progressBinding;
	public ItemListAdapter item;
	public ItemReportViewModel viewModel;

	public SearchSpinnerBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, AppCompatEditText editText, ViewOnlyBinding progressLayout, AppCompatSpinner spinner) {
		// Three observable slots: the subclass registers loading as 0, the progress include as 1
		// and the reason text as 2.
		super(dataBindingComponent, root, 3);
		this.inputView = editText;
		this.progressBinding = progressLayout;
		this.spinner = spinner;
	}

	public abstract void setItem(ItemListAdapter item);

	public abstract void setViewModel(ItemReportViewModel viewModel);

}
