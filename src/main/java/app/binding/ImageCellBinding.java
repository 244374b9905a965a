package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.ixralia.fril.view.BoundedFrameLayout;
import jp.co.ixralia.fril.view.ForegroundLinearLayout;

/**
 * Binding for an image cell with no bound data; the update pass only resets the dirty flags.
 */
public final class ImageCellBinding extends ItemCellBaseBinding	 {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(2131362316, 1);
		viewIds.put(2131362078, 2);
		viewIds.put(2131362196, 3);
		viewIds.put(2131362194, 4);
	}

	public long dirtyFlags = -1L;

	public ImageCellBinding(v2.d_2 dataBindingComponent, View root) {
		// Size 5 is the root slot plus four mapped ids.
		this(dataBindingComponent, root, v2.h_2.l(dataBindingComponent, root, 5, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ImageCellBinding(v2.d_2 dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (TextView) bindings[2], (ImageView) bindings[4], (BoundedFrameLayout) bindings[3], (TextView) bindings[1]);
		((ForegroundLinearLayout) bindings[0]).setTag(null);
		r(root);
		j();
	}

	@Override
	public final void e() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// The lone flag bit marks the cell as needing a pass.
			this.dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int localFieldId1, Object object) {
		return false;
	}

}
