/*
 * Abstract binding that keeps two mapped views as firstView and secondView and reserves no
 * observable local fields. Subclasses choose which bindings slots fill them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualViewBaseBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;

    public DualViewBaseBinding(DataBindingComponent bindingComponent, View root, View firstView, View secondView) {
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
