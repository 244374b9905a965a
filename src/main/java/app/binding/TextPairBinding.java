/*
 * A BaseBinding for a LinearLayout that holds two text views mapped from ids. No data is bound,
 * and dirtyFlags only records whether the constructor's rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextPairBinding extends BaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// The view with each id goes in slot 1 or 2, and slot 0 is the root, so mapBindings is
		// asked for 3.
		viewIds.put(2131362031, 1);
		viewIds.put(2131362030, 2);
	}

	public TextPairBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		Object[] arrayOfObject = ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIds);
		TextView localTextView = (TextView) arrayOfObject[2];
		TextView localTextView2 = (TextView) arrayOfObject[1];
		((LinearLayout) arrayOfObject[0]).setTag(null);
		setRootTag(paramView);
		// Sets dirtyFlags to 1 and requests the first rebind, which only clears it again.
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
		// Always false, since nothing is observed.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
