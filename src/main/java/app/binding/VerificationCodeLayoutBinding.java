package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewAnimator;

import jp.co.ixralia.fril.view.VerificationCodeInputLayout;

import v2.d_2;
import v2.h_2;

/**
 * Binding for a layout made of several root views, merged into one 8 slot array.
 */
public final class VerificationCodeLayoutBinding extends VerificationInputBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;
	public final View resendView;

	static {
		// Indexes 0 to 2 are not in this table, so the switcher, the button and the resend view
		// take those slots from layout order.
		viewIds.put(2131362628, 3);
		viewIds.put(2131361985, 4);
		viewIds.put(2131361986, 5);
		viewIds.put(2131361987, 6);
		viewIds.put(2131361988, 7);
	}

	public VerificationCodeLayoutBinding(d_2 paramDataBindingComponent, View[] paramArrayOfView) {
		this(paramDataBindingComponent, paramArrayOfView, bindViews(paramDataBindingComponent, paramArrayOfView));
	}

	// Receives the views mapped once from all root views
	private VerificationCodeLayoutBinding(d_2 paramDataBindingComponent, View[] paramArrayOfView, Object[] arrayOfObject) {
		// Only the first root view is handed to the base class, but every root is tagged below.
		super(paramDataBindingComponent, paramArrayOfView[0], (Button) arrayOfObject[1], (VerificationCodeInputLayout) arrayOfObject[3], (ViewAnimator) arrayOfObject[0]);
		EditText localEditText1 = (EditText) arrayOfObject[4];
		EditText localEditText2 = (EditText) arrayOfObject[5];
		EditText localEditText3 = (EditText) arrayOfObject[6];
		EditText localEditText4 = (EditText) arrayOfObject[7];
		this.button.setTag(null);
		this.resendView = ((View) arrayOfObject[2]);
		this.resendView.setTag(null);
		this.switcher.setTag(null);
		int i = paramArrayOfView.length;
		for (int j = 0; j < i; j++) {
			// Each root is tagged with this binding under the same key, so a lookup from any root
			// finds this one binding.
			paramArrayOfView[j].setTag(2131362071, this);
		}
		j();
	}

	private static Object[] bindViews(d_2 paramDataBindingComponent, View[] paramArrayOfView) {
		SparseIntArray localSparseIntArray = viewIds;
		int i = 8;
		Object[] arrayOfObject = new Object[i];
		int j = paramArrayOfView.length;
		for (int k = 0; k < j; k++) {
			// Every root writes into the same shared array, so a view found in a later root
			// overwrites an earlier entry at the same index.
			h_2.k(paramDataBindingComponent, paramArrayOfView[k], arrayOfObject, null, localSparseIntArray, true);
		}
		return arrayOfObject;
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
