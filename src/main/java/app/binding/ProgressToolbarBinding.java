/*
 * Binds a root RelativeLayout whose other four mapped views, a frame, two progress bars and a
 * toolbar, go to FrameToolbarBaseBinding's constructor. It binds no data: invalidateAll sets
 * dirtyFlags, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressToolbarBinding extends FrameToolbarBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// Slots 1 to 4 come from these ids, and slot 0 is the root, so the array size is 5.
		viewIds.put(2131362601, 1);
		viewIds.put(2131362395, 2);
		viewIds.put(2131362021, 3);
		viewIds.put(2131362022, 4);
	}

	public ProgressToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, viewIds));
	}

	// Receives the views mapped once from the layout
	private ProgressToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
		// The argument order differs from the slot order: slot 3 frame, slots 4 and 2 progress
		// bars, slot 1 toolbar.
		super(paramDataBindingComponent, paramView, (FrameLayout) arrayOfObject[3], (ProgressBar) arrayOfObject[4], (ProgressBar) arrayOfObject[2], (Toolbar) arrayOfObject[1]);
		((RelativeLayout) arrayOfObject[0]).setTag(null);
		setRootTag(paramView);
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
			// Any non-zero value makes hasPendingBindings true until executeBindings runs.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// No fields are observed, so no change is ever handled.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
