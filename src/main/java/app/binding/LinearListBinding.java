/*
 * Binds a layout with a linear-layout root and hands a list, a progress bar and an edit text to
 * the base class. Nothing is bound during a pass; the dirty mask only records whether the rebind
 * requested in the constructor has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public final class LinearListBinding extends FragmentSelectBankBinding	 {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(android.R.id.text1, 1);
		viewIds.put(2131362490, 2);
		viewIds.put(android.R.id.list, 3);
		viewIds.put(2131362392, 4);
	}

	public long dirtyFlags = -1L;

	public LinearListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		// Five slots: the root goes in slot 0 and the four id-mapped views in slots 1 to 4.
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private LinearListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Slot 3 is the list, 4 the progress bar and 2 the edit text.
		super(dataBindingComponent, root, (ListView) bindings[3], (ProgressBar) bindings[4], (EditText) bindings[2]);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int localFieldId1) {
		// No observable is registered, so this never marks the binding dirty.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
