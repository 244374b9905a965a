/*
 * Abstract pass-through base that forwards the component, root view and local field count to
 * ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    public ViewBaseBinding(Object component, View root, int maxLocalField) {
        super(component, root, maxLocalField);
    }
}
