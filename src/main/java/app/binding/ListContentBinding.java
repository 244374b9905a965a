/*
 * Binds a layout with a relative-layout root and a list in slot 2, and hands only the list to the
 * base class. Because nothing is bound, a pass just zeroes the mask that invalidateAll() set in
 * the constructor, after which hasPendingBindings() reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

public final class ListContentBinding extends ListBindingBase	 {
	/**
	 * Two id-mapped views go to slots 1 and 2; the array size of 3 in the constructor leaves slot
	 * 0 for the root.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(2131362595, 1);
		viewIds.put(android.R.id.list, 2);
	}

	public long dirtyFlags = -1L;

	public ListContentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ListContentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (ListView) bindings[2]);
		((RelativeLayout) bindings[0]).setTag(null);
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
		// Setting the single flag and calling requestRebind() asks for a fresh pass.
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
