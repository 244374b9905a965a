/*
 * Abstract base for the scan screen binding. It stores the root, content, error text, camera
 * include and frame views, and leaves setting the view model to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeViewModel;

public abstract class QrCodeBaseBinding extends androidx.databinding.ViewDataBinding	 {
	public final CameraPreviewBindingBase cameraLayout;
	public final View contentView;
	public final View frameView;
	public final TextView messageView;
	public final ConstraintLayout rootLayout;
	public final TextView titleView;
	public ScanQRCodeViewModel viewModel;

	public QrCodeBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ConstraintLayout rootLayout1, View contentLayout, TextView errorTitle, TextView errorMessage, CameraPreviewBindingBase cameraLayout, View rtmCameraPreview) {
		// Two observable slots are reserved; the subclass uses 0 for the camera include and 1 for
		// the error message data.
		super(dataBindingComponent, root, 2);
		this.rootLayout = rootLayout1;
		this.contentView = contentLayout;
		this.titleView = errorTitle;
		this.messageView = errorMessage;
		this.cameraLayout = cameraLayout;
		this.frameView = rtmCameraPreview;
	}

	public abstract void setViewModel(ScanQRCodeViewModel viewModel);

}
