package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import v2.d_2;
import v2.h_2;

/**
 * Unlike ProgressToolbarBinding, the root RelativeLayout at index 0 is exposed here as
 * contentLayout.
 */
public final class ProgressToolbarLayoutBinding extends ProgressBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(2131362601, 1);
		viewIds.put(2131362395, 2);
		viewIds.put(2131362021, 3);
	}

	public ProgressToolbarLayoutBinding(d_2 paramDataBindingComponent, View paramView) {
		// The array has 4 slots, so the ids in the table must map to indexes 1 to 3.
		this(paramDataBindingComponent, paramView, h_2.l(paramDataBindingComponent, paramView, 4, null, viewIds));
	}

	// Receives the views mapped once from the layout
	private ProgressToolbarLayoutBinding(d_2 paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
		super(paramDataBindingComponent, paramView, (FrameLayout) arrayOfObject[3], (ProgressBar) arrayOfObject[2], (RelativeLayout) arrayOfObject[0], (Toolbar) arrayOfObject[1]);
		this.contentLayout.setTag(null);
		r(paramView);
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
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void j() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean m(int paramInt1, int paramInt2, Object paramObject) {
		return false;
	}
}
