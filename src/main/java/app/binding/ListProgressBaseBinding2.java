package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Base holder for a list with a progress bar and an edit text; it observes no data fields.
 */
public abstract class ListProgressBaseBinding2 extends androidx.databinding.ViewDataBinding	 {
	public static final int DEFAULT_VALUE = 0;

	public final EditText editText;
	public final ListView listView;
	public final ProgressBar progressBar;

	public ListProgressBaseBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ListView listView1, ProgressBar progressBar1, EditText editText) {
		super(dataBindingComponent, root, 0);
		this.listView = listView1;
		this.progressBar = progressBar1;
		this.editText = editText;
	}

}
