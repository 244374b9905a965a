/*
 * Maps a two-slot layout, a root FrameLayout and an ImageView, and binds no data. The dirty flags
 * only show whether the rebind the constructor requests has run: invalidateAll sets them,
 * executeBindings clears them, and hasPendingBindings reports them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageFrameBinding extends PlainBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public final FrameLayout container;
	public long dirtyFlags = -1L;

	static {
		// mapBindings puts the view with this id in slot 1 of the returned array, and slot 0 is
		// the root, so the array size is 2.
		viewIds.put(2131362195, 1);
	}

	public ImageFrameBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		Object[] arrayOfObject = ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, viewIds);
		ImageView localImageView = (ImageView) arrayOfObject[1];
		this.container = ((FrameLayout) arrayOfObject[0]);
		// Clearing the tag removes the marker mapBindings read to find this view.
		this.container.setTag(null);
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
			// Sets 2 rather than 1, but executeBindings reads no bits, so this value matters only
			// to hasPendingBindings.
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// Nothing is registered for observation, so there is never a change to handle.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
