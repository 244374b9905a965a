/*
 * Abstract binding that exposes one mapped LinearLayout as layout and reserves no observable local
 * fields. ButtonRowBinding fills it from the root slot.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public LayoutBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }
}
