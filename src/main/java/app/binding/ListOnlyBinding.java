package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Binding for a list-only layout with no bound data; only flags change.
 */
public final class ListOnlyBinding extends ListBaseBinding2	 {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(android.R.id.list, 1);
	}

	public long dirtyFlags = -1L;

	public ListOnlyBinding(v2.d_2 dataBindingComponent, View root) {
		// Size 2 is the root slot plus the list in slot 1.
		this(dataBindingComponent, root, v2.h_2.l(dataBindingComponent, root, 2, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ListOnlyBinding(v2.d_2 dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (ListView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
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
			this.dirtyFlags = 1L;
		}
		o();
	}

	@Override
	public final boolean m(int localFieldId, int localFieldId1, Object object) {
		return false;
	}

}
