/*
 * Binds a layout holding a linear-layout root and the platform list view, and hands the list to
 * the base class. A pass binds no values, so executeBindings() just clears the mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

public final class ListOnlyBinding extends ListBaseBinding2	 {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		// The platform list id lands in slot 1; slot 0 of the two-slot array is the root.
		viewIds.put(android.R.id.list, 1);
	}

	public long dirtyFlags = -1L;

	public ListOnlyBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ListOnlyBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (ListView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
		// Tagging the root lets the binding be looked up from that view later; invalidateAll()
		// then queues the first pass.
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
