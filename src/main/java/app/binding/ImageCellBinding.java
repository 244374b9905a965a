/*
 * Binds an item cell whose root is a linear layout, and passes a title, an icon, its bounded frame
 * and a subtitle to the base class. No variables or observables are bound, so a pass only clears
 * the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.ixralia.fril.view.BoundedFrameLayout;
import jp.co.ixralia.fril.view.ForegroundLinearLayout;

public final class ImageCellBinding extends ItemCellBaseBinding	 {
	/**
	 * Maps four view ids to binding slots 1 to 4; slot 0 holds the root.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(2131362316, 1);
		viewIds.put(2131362078, 2);
		viewIds.put(2131362196, 3);
		viewIds.put(2131362194, 4);
	}

	public long dirtyFlags = -1L;

	public ImageCellBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ImageCellBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Slot 2 becomes the title, 4 the icon, 3 the frame and 1 the subtitle.
		super(dataBindingComponent, root, (TextView) bindings[2], (ImageView) bindings[4], (BoundedFrameLayout) bindings[3], (TextView) bindings[1]);
		((ForegroundLinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so after this hasPendingBindings() returns false until the next
			// invalidation.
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
