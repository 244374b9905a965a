package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import v2.d_2;
import v2.h_2;

/**
 * Binding for a LinearLayout holding two text views, neither of which is kept in a field.
 */
public final class TextPairBinding extends BaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(2131362031, 1);
		viewIds.put(2131362030, 2);
	}

	public TextPairBinding(d_2 paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		// The array has 3 slots: the root at index 0 and the two ids at indexes 1 and 2.
		Object[] arrayOfObject = h_2.l(paramDataBindingComponent, paramView, 3, null, viewIds);
		TextView localTextView = (TextView) arrayOfObject[2];
		TextView localTextView2 = (TextView) arrayOfObject[1];
		((LinearLayout) arrayOfObject[0]).setTag(null);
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
			// Only bit 1 is used, because the layout binds no expressions.
			this.dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean m(int paramInt1, int paramInt2, Object paramObject) {
		return false;
	}
}
