/*
 * Binds the scan screen: an error title shows when the view model's error message data holds a
 * value, the normal message shows otherwise, and an included camera layout is driven alongside.
 * Bits in dirtyFlags record what changed: 0x1 the camera include, 0x2 the error data, 0x4 the view
 * model and 0x8 a full invalidation. executeBindings() turns these bits into view updates and then
 * runs the include's own pass. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel;
import jp.co.ixralia.fril.R;

public final class QrCodeScanBinding extends QrCodeBaseBinding	 {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray viewIds;

	static {
		INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
		// The root (slot 0) includes the camera layout, and that layout's binding goes into slot
		// 3.
		INCLUDES.setIncludes(0, new String[] {"layout_scan_qrcode_camera"}, new int[] {3}, new int[] {R.layout.layout_scan_qrcode_camera});
		viewIds = new SparseIntArray();
		viewIds.put(2131362605, 4);
		viewIds.put(2131362633, 5);
		viewIds.put(2131362095, 6);
		viewIds.put(2131362202, 7);
	}

	public long dirtyFlags = -1L;

	public QrCodeScanBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 8, INCLUDES, viewIds));
	}

	// The layout's views are mapped once and handed over here.
	private QrCodeScanBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// Slot 6 is the content view, 2 the title, 1 the message and 5 the frame.
		super(dataBindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (CameraPreviewBindingBase) bindings[3], (View) bindings[5]);
		this.rootLayout.setTag(null);
		this.titleView.setTag(null);
		this.messageView.setTag(null);
		androidx.databinding.ViewDataBinding included = this.cameraLayout;
		// Making the include a contained binding ties its rebind requests to this binding.
		if (included != null) {
			setContainedBinding(included);
		}
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		ScanQRCodeViewModel viewModel = this.viewModel;
		String errorMessage = null;
		int titleVisibility = 0;
		int messageVisibility = 0;

		// Mask 0xe covers the error data, the view model and a full invalidation; a camera-only
		// change (0x1) skips this block and is handled by the include's pass.
		if ((0xeL & flags) != 0L) {
			androidx.lifecycle.LiveData errorMessageData = null;
			if (viewModel != null) {
				errorMessageData = viewModel.getErrorMessageData();
			}

			// Registering under id 1 moves the observer to the current data, or drops it when
			// there is no view model.
			updateLiveDataRegistration(1, errorMessageData);

			if (errorMessageData != null) {
				errorMessage = (String) errorMessageData.getValue();
			}

			// Example: the message "x" gives a visible title reading "x" and an invisible message;
			// a null message leaves the title invisible and empty and the message visible.
			boolean hasError = errorMessage != null;
			flags |= hasError ? 160L : 80L;

			// An error shows the error text and hides the message.
			titleVisibility = hasError ? View.VISIBLE : View.INVISIBLE;
			messageVisibility = hasError ? View.INVISIBLE : View.VISIBLE;
		}

		if ((0xeL & flags) != 0L) {
			this.titleView.setVisibility(titleVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, errorMessage);
			this.messageView.setVisibility(messageVisibility);
		}
		executeBindingsOn(this.cameraLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// The include counts too, so a pending camera pass keeps this true.
		if (this.cameraLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		// The include is invalidated as well, so its views are rebound on the next pass.
		this.cameraLayout.invalidateAll();

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int localFieldId1) {
		// localFieldId picks the registered observable and localFieldId1 the property; only
		// property 0 sets a bit and returns true.
		switch (localFieldId) {
			case 0 :
				return onChangeCameraLayout((CameraPreviewBindingBase) object, localFieldId1);
			case 1 :
				return onChangeViewModelErrorMessageData((androidx.lifecycle.MutableLiveData) object, localFieldId1);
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

	private boolean onChangeViewModelErrorMessageData(androidx.lifecycle.MutableLiveData viewModelErrorMessageData, int localFieldId) {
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
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include receives the same owner, so its data observers follow the same lifecycle.
		this.cameraLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setViewModel(ScanQRCodeViewModel Vm) {
		this.viewModel = Vm;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		// Id 7 is also the id that setVariable() routes to this method.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setViewModel((ScanQRCodeViewModel) variable);
        } else {
            // Any id other than 7 is rejected.
            return false;
        }
        return true;
    }
}
