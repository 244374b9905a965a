/*
 * Abstract ViewDataBinding that passes its three constructor arguments straight to the base class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding2 extends ViewDataBinding {
    public SimpleBaseBinding2(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
