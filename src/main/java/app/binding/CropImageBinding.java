/*
 * Abstract data-binding base for a crop screen that exposes the crop view, a progress bar and
 * title and subtitle text views as final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CropImageBinding extends ViewDataBinding {
    public final CropImageView cropView;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public CropImageBinding(DataBindingComponent bindingComponent, View view, CropImageView cropImageView, ProgressBar progressBar, TextView textView, TextView textView2) {
        // Zero observable local fields are reserved, so subclasses have no data fields to observe.
        super(bindingComponent, view, 0);
        this.cropView = cropImageView;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
