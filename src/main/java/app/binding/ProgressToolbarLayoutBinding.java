/*
 * A ProgressBaseBinding whose root RelativeLayout becomes contentLayout, with the container frame,
 * progress bar and toolbar mapped from three ids. It binds no data, and dirtyFlags only records
 * whether the constructor's rebind is still pending.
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

public final class ProgressToolbarLayoutBinding extends ProgressBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// Slots 1 to 3 are filled from these ids, and slot 0 is the root, giving the array size of
		// 4.
		viewIds.put(2131362601, 1);
		viewIds.put(2131362395, 2);
		viewIds.put(2131362021, 3);
	}

	public ProgressToolbarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, viewIds));
	}

	// Receives the views mapped once from the layout
	private ProgressToolbarLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
		// The root in slot 0 is also contentLayout, so clearing that field's tag below clears the
		// root's tag.
		super(paramDataBindingComponent, paramView, (FrameLayout) arrayOfObject[3], (ProgressBar) arrayOfObject[2], (RelativeLayout) arrayOfObject[0], (Toolbar) arrayOfObject[1]);
		this.contentLayout.setTag(null);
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
			// Set to 1 so that hasPendingBindings reports true until executeBindings clears it.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// Nothing is registered, so this always returns false.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
