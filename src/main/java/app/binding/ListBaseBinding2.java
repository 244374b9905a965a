package app.binding;

import android.view.View;
import android.widget.ListView;

/**
 * Base holder for a single list view; it observes no data fields.
 */
public abstract class ListBaseBinding2 extends androidx.databinding.ViewDataBinding	 {
	public static final int DEFAULT_VALUE = 0;

	public final ListView listView;

	public ListBaseBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ListView listView1) {
		super(dataBindingComponent, root, 0);
		this.listView = listView1;
	}

}
