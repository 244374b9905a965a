/*
 * Abstract base for bindings that expose one list view, with a static entry point that binds a
 * view that has already been inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import jp.co.ixralia.fril.R;

public abstract class ListBaseBinding2 extends androidx.databinding.ViewDataBinding	 {
    /** Binds a view inflated from fragment_select_carriage through the data-binding mapper. */
    public static ListBaseBinding2 bind(View view) {
        // The cast requires the mapper to return a subclass of this type for that layout resource.
        return (ListBaseBinding2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_carriage);
    }

	public static final int DEFAULT_VALUE = 0;

	public final ListView listView;

	public ListBaseBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ListView listView1) {
		super(dataBindingComponent, root, 0);
		this.listView = listView1;
	}

}
