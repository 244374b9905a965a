/*
 * Binds a layout with several root views. It maps a view animator, a button, a resend view, a code
 * input layout and four edit texts across all roots in one pass. The first root goes to the
 * superclass as the binding root, and every root is tagged with this binding. No data is bound:
 * invalidateAll sets dirtyFlags, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewAnimator;

import jp.co.ixralia.fril.view.VerificationCodeInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.ixralia.fril.R;

public final class VerificationCodeLayoutBinding extends VerificationInputBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final View resendView;

	static {
		// Slots 3 to 7 come from these ids; mapBindings fills slots 0 to 2 from the layout itself,
		// 8 slots in all.
		viewIds.put(2131362628, 3);
		viewIds.put(2131361985, 4);
		viewIds.put(2131361986, 5);
		viewIds.put(2131361987, 6);
		viewIds.put(2131361988, 7);
	}

	public VerificationCodeLayoutBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView) {
		// bindViews is static because the mapping must run inside the this(...) call, before any
		// instance exists.
		this(paramDataBindingComponent, paramArrayOfView, bindViews(paramDataBindingComponent, paramArrayOfView));
	}

	// Receives the views mapped once from all root views
	private VerificationCodeLayoutBinding(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, Object[] arrayOfObject) {
		// Needs at least one root view, since index 0 becomes the root passed to ViewDataBinding.
		super(paramDataBindingComponent, paramArrayOfView[0], (Button) arrayOfObject[1], (VerificationCodeInputLayout) arrayOfObject[3], (ViewAnimator) arrayOfObject[0]);
		EditText localEditText1 = (EditText) arrayOfObject[4];
		EditText localEditText2 = (EditText) arrayOfObject[5];
		EditText localEditText3 = (EditText) arrayOfObject[6];
		EditText localEditText4 = (EditText) arrayOfObject[7];
		this.button.setTag(null);
		this.resendView = ((View) arrayOfObject[2]);
		this.resendView.setTag(null);
		this.switcher.setTag(null);
		// Each root is tagged one by one because setRootTag takes a single view. Every root then
		// resolves to this binding.
		int i = paramArrayOfView.length;
		for (int j = 0; j < i; j++) {
			paramArrayOfView[j].setTag(R.id.dataBinding, this);
		}
		invalidateAll();
	}

	private static Object[] bindViews(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView) {
		// mapBindings walks every root in the array and fills one shared 8-slot array.
		return ViewDataBinding.mapBindings(paramDataBindingComponent, paramArrayOfView, 8, null, viewIds);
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
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
