package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import v2.d_2;
import v2.h_2;

/**
 * Binding for a LinearLayout root holding only the platform list view.
 */
public final class SingleListBinding extends ListBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(android.R.id.list, 1);
	}

	public SingleListBinding(d_2 paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		// The array has 2 slots. The list is looked up but kept in no field.
		Object[] arrayOfObject = h_2.l(paramDataBindingComponent, paramView, 2, null, viewIds);
		ListView localListView = (ListView) arrayOfObject[1];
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
