/*
 * Binds the landscape QR scan layout to a ScanQRCodeViewModel. Mapped views become fields, a
 * camera-preview layout is included as a nested binding, and the view model's error-message
 * LiveData decides which of a title view and a message view shows. Setting the view model, a
 * LiveData or camera change, or invalidateAll each sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and reapplies only what
 * they call for. The nested camera binding is invalidated, rebound and given the lifecycle owner
 * together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import jp.co.ixralia.fril.R;

public final class ActivityScanQrcodeLandBinding extends QrCodeBaseBinding {
  /**
   * Seven binding slots: the included camera layout sits inside slot 0, the root, and its binding
   * lands in slot 3.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of the three guide views to slots 4, 5 and 6, so mapBindings puts them where the
   * constructor reads them.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 1 means the camera layout changed, 2 the error message changed, 4 the view model was set
   * and 8 a full invalidate. It starts at -1 so every bit is set before the first bind, and it is
   * read and written only while synchronized on this.
   */
  public long mDirtyFlags = -1;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_scan_qrcode_camera"}, new int[] {3}, new int[] {R.layout.layout_scan_qrcode_camera});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_guide_line, 4);
    sViewsWithIds.put(R.id.qr_code_alignment_guide, 5);
    sViewsWithIds.put(R.id.library_guide_line, 6);
  }

  public ActivityScanQrcodeLandBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityScanQrcodeLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (CameraPreviewBindingBase) bindings[3]
        , (android.view.View) bindings[4]
        );
    getRoot().setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    // A contained binding is registered only when the include slot is filled, which ties its
    // rebinds to this binding's.
    if (this.cameraLayout != null) {
        this.setContainedBinding(cameraLayout);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work waiting in the camera binding counts as pending even when this binding's own flags are
    // zero.
    if (cameraLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assignment replaces any pending bits with bit 8 alone, which mask 14 covers, so every
        // view update in executeBindings reruns.
        mDirtyFlags = 8;
    }
    cameraLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the camera layout and id 1 is the error-message LiveData registered in
    // executeBindings; any other id returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeCameraLayout((CameraPreviewBindingBase) object, fieldId);
        case 1 :
            return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks bit 1; returning true tells the caller a rebind is needed.
   */
  private boolean onChangeCameraLayout(CameraPreviewBindingBase cameraLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData ViewModelErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock means a change that lands during this pass sets
    // fresh bits and gets its own rebind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelErrorMessageViewVISIBLEViewINVISIBLE = 0;
    jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel viewModel = this.viewModel;
    java.lang.String viewModelErrorMessageGetValue = null;
    boolean viewModelErrorMessage = false;
    androidx.lifecycle.LiveData viewModelErrorMessage_1 = null;

    // Mask 14 is bits 2, 4 and 8, so a camera-only change (bit 1) skips these reads and only
    // rebinds the include at the end.
    if ((dirtyFlags & 14) != 0) {


        if (viewModel != null) {
            // read viewModel.errorMessageData
            viewModelErrorMessage_1 = viewModel.getErrorMessageData();
        }
        // Registering under id 1 on every pass keeps the observer on the current view model's
        // LiveData; with no view model it registers null, so no message is observed.
        updateLiveDataRegistration(1, viewModelErrorMessage_1);


        if (viewModelErrorMessage_1 != null) {
            // read viewModel.errorMessageData.getValue()
            viewModelErrorMessageGetValue = (java.lang.String) viewModelErrorMessage_1.getValue();
        }


        // read viewModel.errorMessageData.getValue() != null
        viewModelErrorMessage = (viewModelErrorMessageGetValue) != (null);
        if((dirtyFlags & 14) != 0) {
            if(viewModelErrorMessage) {
                    dirtyFlags |= 160;
            }
            else {
                    dirtyFlags |= 80;
            }
        }


        // read viewModel.errorMessageData.getValue() != null ? View.VISIBLE : View.INVISIBLE
        viewModelErrorMessageViewVISIBLEViewINVISIBLE = ((viewModelErrorMessage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 14) != 0) {

        // Example: a non-null message shows titleView with that text and hides messageView, while
        // a null message hides titleView, clears its text and shows messageView, so one of the two
        // is visible.
        this.titleView.setVisibility(viewModelErrorMessageViewVISIBLEViewINVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelErrorMessageGetValue);
        this.messageView.setVisibility(viewModelErrorMessage ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }
    // Runs outside the mask check so the camera binding applies its own pending changes on every
    // pass.
    executeBindingsOn(cameraLayout);
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The camera binding gets the same owner, so LiveData it observes follows this screen's
    // lifecycle.
    cameraLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel ViewModel) {
    viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    // Bit 4 is set first so the requested rebind rereads the view model; observers are told of the
    // change with property id 7.
    notifyPropertyChanged(7);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
