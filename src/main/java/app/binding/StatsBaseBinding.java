/*
 * Abstract ViewDataBinding whose constructor only forwards its arguments to the base class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBaseBinding extends ViewDataBinding {
    public StatsBaseBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
