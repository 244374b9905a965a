/*
 * A VerificationCodeBinding over a root ScrollView that holds a code input view and a ComposeView;
 * both are mapped from two ids and passed to the superclass. No data is bound: invalidateAll sets
 * dirtyFlags, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.VerificationCodeInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollVerificationBinding extends VerificationCodeBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// Slot 1 is the code input, slot 2 the compose view and slot 0 the root, so 3 slots in
		// all.
		viewIds.put(2131361989, 1);
		viewIds.put(2131362629, 2);
	}

	public ScrollVerificationBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
		this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIds));
	}

	// Receives the views mapped once from the layout
	private ScrollVerificationBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
		super(paramDataBindingComponent, paramView, (VerificationCodeInputView) arrayOfObject[1], (ComposeView) arrayOfObject[2]);
		((ScrollView) arrayOfObject[0]).setTag(null);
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
		// Nothing is registered, so this always returns false.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
