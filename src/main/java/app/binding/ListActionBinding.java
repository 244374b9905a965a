/*
 * Abstract binding for a size-selection layout with a title, a list, a list container and confirm
 * and cancel buttons, driven by a SelectSizeViewModel. The 3 passed to ViewDataBinding reserves
 * the observed-field slots that ListSelectionBinding fills with the view model's live data in
 * executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListActionBinding extends ViewDataBinding {
	public static final int defaultState = 0;
	public final Button cancelButton;
	public final Button confirmButton;
	public final ListView itemList;
	public final LinearLayout listContainer;
	/**
	 * Click handling and executeBindings both read this instance. It is null until setViewModel is
	 * called.
	 */
	public SelectSizeViewModel mViewModel;
	public final TextView titleText;

	public ListActionBinding(DataBindingComponent paramDataBindingComponent, View paramView, LinearLayout paramLinearLayout, Button paramButton1, Button paramButton2, ListView paramListView, TextView paramTextView) {
		super(paramDataBindingComponent, paramView, 3);
		this.listContainer = paramLinearLayout;
		this.confirmButton = paramButton1;
		this.cancelButton = paramButton2;
		this.itemList = paramListView;
		this.titleText = paramTextView;
	}

	public abstract void setViewModel(SelectSizeViewModel paramSelectSizeViewModel);
}
