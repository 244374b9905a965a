package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base that exposes the camera preview view to subclasses.
 */
public abstract class CameraPreviewBindingBase extends ViewDataBinding {

    /**
     * The camera preview
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public CameraPreviewBindingBase(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root, @NonNull PreviewView previewView) {
        // No observable fields are tracked; only the preview view is held.
        super(bindingComponent, root, 0);
        this.previewView = previewView;
    }
}
