/*
 * Abstract binding that exposes one ListView for the select-size-type fragment layout, with a
 * static bind helper that uses the default data-binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ixralia.fril.R;

public abstract class ListBinding extends ViewDataBinding {
    /** Binds a view inflated from fragment_select_size_type through the data-binding mapper. */
    public static ListBinding bind(View view) {
        // The cast holds only if the mapper builds a ListBinding subclass for this layout;
        // otherwise it throws ClassCastException.
        return (ListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_size_type);
    }

	public static final int defaultState = 0;
	public final ListView list;

	public ListBinding(DataBindingComponent paramDataBindingComponent, View paramView, ListView paramListView) {
		// 0 observed fields, so this binding reacts to no data changes.
		super(paramDataBindingComponent, paramView, 0);
		this.list = paramListView;
	}
}
