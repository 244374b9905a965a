package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import v2.DataBindingComponent;
import v2.ViewDataBinding;

/**
 * Base for bindings exposing one LinearLayout named layout.
 */
public abstract class LayoutBaseBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public LayoutBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }
}
