/*
 * Binds a form with a frame-layout root. It passes an edit text, a linear layout, a frame layout
 * and a spinner to the base class and keeps the root in its own field. A pass binds nothing and
 * only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

public final class ProgressFormBinding extends SpinnerFormBindingBase	 {
	/**
	 * Five ids map to slots 1 to 5 of a six-slot array, which leaves slot 0 for the root.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(2131362029, 1);
		viewIds.put(2131362620, 2);
		viewIds.put(2131362011, 3);
		viewIds.put(2131362397, 4);
		viewIds.put(android.R.id.progress, 5);
	}

	public final FrameLayout root;
	public long dirtyFlags = -1L;

	public ProgressFormBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ProgressFormBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Slot 3 is the edit text, 1 the linear layout, 4 the frame layout and 2 the spinner.
		super(dataBindingComponent, root, (EditText) bindings[3], (LinearLayout) bindings[1], (FrameLayout) bindings[4], (Spinner) bindings[2]);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);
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
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
