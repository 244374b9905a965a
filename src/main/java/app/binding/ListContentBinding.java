package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * Binding for a list layout with no bound data; the update pass only resets the dirty flags.
 */
public final class ListContentBinding extends ListBindingBase	 {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(2131362595, 1);
		viewIds.put(android.R.id.list, 2);
	}

	public long dirtyFlags = -1L;

	public ListContentBinding(v2.d_2 dataBindingComponent, View root) {
		// Size 3 is the root slot plus the two mapped ids; the list lands in slot 2.
		this(dataBindingComponent, root, v2.h_2.l(dataBindingComponent, root, 3, null, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private ListContentBinding(v2.d_2 dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (ListView) bindings[2]);
		((RelativeLayout) bindings[0]).setTag(null);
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
		// Setting the single flag and calling o() asks for a fresh pass.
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
