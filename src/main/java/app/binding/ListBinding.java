package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout exposing a single ListView, with no observable slots.
 */
public abstract class ListBinding extends ViewDataBinding {
	public static final int defaultState = 0;
	public final ListView list;

	public ListBinding(DataBindingComponent paramDataBindingComponent, View paramView, ListView paramListView) {
		super(paramDataBindingComponent, paramView, 0);
		this.list = paramListView;
	}
}
