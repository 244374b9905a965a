/*
 * Thin ViewDataBinding base forwarding component, root and observed-field count to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {
    public PlainBaseBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
