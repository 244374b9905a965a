package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import v2.d_2;
import v2.h_2;

/**
 * Binding for a frame that holds one image. The image is looked up but kept in no field.
 */
public final class ImageFrameBinding extends PlainBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public final FrameLayout container;
	public long dirtyFlags = -1L;

	static {
		viewIds.put(2131362195, 1);
	}

	public ImageFrameBinding(d_2 paramDataBindingComponent, View paramView) {
		super(paramDataBindingComponent, paramView, 0);
		// The array holds 2 entries: the root frame at index 0 and the image at index 1.
		Object[] arrayOfObject = h_2.l(paramDataBindingComponent, paramView, 2, null, viewIds);
		ImageView localImageView = (ImageView) arrayOfObject[1];
		this.container = ((FrameLayout) arrayOfObject[0]);
		this.container.setTag(null);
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
			// The initial dirty value here is 2 and not 1, yet e() only clears the value, so the
			// bit has no effect.
			this.dirtyFlags = 2L;
		}
		o();
	}

	@Override
	public final boolean m(int paramInt1, int paramInt2, Object paramObject) {
		return false;
	}
}
