package app.binding;

import android.view.View;

import v2.BindingTagHolder;

/**
 * Binding base with no fields of its own.
 */
public abstract class StatsBaseBinding extends BindingTagHolder {
    public StatsBaseBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
