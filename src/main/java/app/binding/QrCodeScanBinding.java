package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel;

/**
 * Binding for the QR scan screen. An error message swaps the message text for the error title.
 */
public final class QrCodeScanBinding extends QrCodeBaseBinding	 {
	public static final v2.h_2.d_2 INCLUDES;
	public static final SparseIntArray viewIds;

	static {
		// Slot 3 holds the included camera layout; 8 slots in total.
		INCLUDES = new v2.h_2.d_2(8);
		INCLUDES.a(0, new String[] {"layout_scan_qrcode_camera"}, new int[] {3}, new int[] {2131558573});
		viewIds = new SparseIntArray();
		viewIds.put(2131362605, 4);
		viewIds.put(2131362633, 5);
		viewIds.put(2131362095, 6);
		viewIds.put(2131362202, 7);
	}

	public long dirtyFlags = -1L;

	public QrCodeScanBinding(v2.d_2 dataBindingComponent, View root) {
		this(dataBindingComponent, root, v2.h_2.l(dataBindingComponent, root, 8, INCLUDES, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private QrCodeScanBinding(v2.d_2 dataBindingComponent, View root, Object[] bindings) {
		super(dataBindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (CameraPreviewBindingBase) bindings[3], (View) bindings[5]);
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		this.messageView.setTag(null);
		v2.h_2 included = this.cameraLayout;
		if (included != null) {
			included.j = this;
		}
		r(root);
		j();
	}

	@Override
	public final void e() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		ScanQRCodeViewModel viewModel = this.viewModel;
		String errorMessage = null;
		int titleVisibility = 0;
		int messageVisibility = 0;

		// 0xe covers error data (2), view model (4) and first pass (8); a camera change (1) alone
		// skips this.
		if ((0xeL & flags) != 0L) {
			androidx.lifecycle.z_2 errorMessageData = null;
			if (viewModel != null) {
				errorMessageData = viewModel.errorMessageData;
			}

			s(1, errorMessageData);

			if (errorMessageData != null) {
				errorMessage = (String) errorMessageData.d();
			}

			// Any non-null message, even an empty one, counts as an error.
			boolean hasError = errorMessage != null;
			flags |= hasError ? 160L : 80L;

			// An error shows the error text and hides the message.
			titleVisibility = hasError ? View.VISIBLE : View.INVISIBLE;
			messageVisibility = hasError ? View.INVISIBLE : View.VISIBLE;
		}

		if ((0xeL & flags) != 0L) {
			this.titleView.setVisibility(titleVisibility);
			w2.f_2.a(this.titleView, errorMessage);
			this.messageView.setVisibility(messageVisibility);
		}
		// The included camera binding is updated after this one.
		this.cameraLayout.f();
	}

	@Override
	public final boolean h() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.cameraLayout.h()) {
			return true;
		}
		return false;
	}

	@Override
	public final void j() {
		synchronized (this) {
			// 8 is the first-pass bit, and the camera binding is reset along with it.
			this.dirtyFlags = 8L;
		}
		this.cameraLayout.j();

		o();
	}

	@Override
	public final boolean m(int localFieldId, int localFieldId1, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeCameraLayout((CameraPreviewBindingBase) object, localFieldId1);
			case 1 :
				return onChangeViewModelErrorMessageData((androidx.lifecycle.y_2) object, localFieldId1);
		}
		return false;
	}

	private boolean onChangeCameraLayout(CameraPreviewBindingBase camera, int localFieldId) {
		switch (localFieldId) {
			case 0 :
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	private boolean onChangeViewModelErrorMessageData(androidx.lifecycle.y_2 viewModelErrorMessageData, int localFieldId) {
		switch (localFieldId) {
			case 0 :
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	@Override
	public final void q(androidx.lifecycle.s_2 lifecycleOwner) {
		super.q(lifecycleOwner);
		// The included binding needs the same lifecycle owner so its observers work.
		this.cameraLayout.q(lifecycleOwner);
	}

	@Override
	public final void setViewModel(ScanQRCodeViewModel Vm) {
		this.viewModel = Vm;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		b(7);
		super.o();
	}

}
