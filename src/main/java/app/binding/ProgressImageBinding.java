/*
 * A FrameBinding that maps four views: the root frame, kept as container2; an inner frame, passed
 * up as container; a progress bar; and an image view. It binds no data, so dirtyFlags only tracks
 * whether the constructor's rebind has run: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressImageBinding extends FrameBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public final FrameLayout container2;
	public long dirtyFlags = -1L;

	static {
		// Each id puts its view in the given slot, and slot 0 is the root, so the array holds 4.
		viewIds.put(2131362397, 1);
		viewIds.put(2131362392, 2);
		viewIds.put(2131362553, 3);
	}

	public ProgressImageBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, viewIds));
	}

	// Receives the views mapped once from the layout
	private ProgressImageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
		// Slot 1, not the root, becomes the superclass's container.
		super(paramDataBindingComponent, paramView, (FrameLayout) arrayOfObject[1]);
		ProgressBar localProgressBar = (ProgressBar) arrayOfObject[2];
		ImageView localImageView = (ImageView) arrayOfObject[3];
		this.container2 = ((FrameLayout) arrayOfObject[0]);
		this.container2.setTag(null);
		// Marks the root so the framework can find this binding from it.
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
		// Always false, since no field is registered.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
