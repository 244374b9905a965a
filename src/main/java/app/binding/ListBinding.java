package app.binding;

import android.view.View;
import android.widget.ListView;

import v2.d_2;
import v2.h_2;

/**
 * Base for a layout exposing a single ListView, with no observable slots.
 */
public abstract class ListBinding extends h_2 {
	public static final int defaultState = 0;
	public final ListView list;

	public ListBinding(d_2 paramDataBindingComponent, View paramView, ListView paramListView) {
		super(paramDataBindingComponent, paramView, 0);
		this.list = paramListView;
	}
}
