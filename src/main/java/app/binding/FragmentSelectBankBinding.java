package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import jp.co.ixralia.fril.R;

/**
 * Base holder for a list with a progress bar and an edit text; it observes no data fields.
 */
public abstract class FragmentSelectBankBinding extends androidx.databinding.ViewDataBinding	 {
    /** Binds a view inflated from fragment_select_bank through the data-binding mapper. */
    public static FragmentSelectBankBinding bind(View view) {
        return (FragmentSelectBankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_bank);
    }

	public static final int DEFAULT_VALUE = 0;

	public final EditText editText;
	public final ListView listView;
	public final ProgressBar progressBar;

	public FragmentSelectBankBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ListView listView1, ProgressBar progressBar1, EditText editText) {
		super(dataBindingComponent, root, 0);
		this.listView = listView1;
		this.progressBar = progressBar1;
		this.editText = editText;
	}

}
