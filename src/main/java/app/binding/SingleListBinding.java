/*
 * Binding for a LinearLayout whose one mapped child is the list found by the framework list id. It
 * binds no data, so dirtyFlags only shows whether the constructor's rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleListBinding extends ListBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(android.R.id.list, 1);
	}

	public SingleListBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		// Two slots: 0 is the root and 1 is the list.
		Object[] arrayOfObject = ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIds);
		ListView localListView = (ListView) arrayOfObject[1];
		((LinearLayout) arrayOfObject[0]).setTag(null);
		setRootTag(paramView);
		// Sets dirtyFlags to 1, so hasPendingBindings is true until the first executeBindings
		// clears it.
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
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// Always false, since nothing is observed.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
