package app.binding;

import android.view.View;

import v2.BindingTagHolder;

/**
 * Binding base with no fields of its own.
 */
public abstract class SimpleBaseBinding2 extends BindingTagHolder {
    public SimpleBaseBinding2(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
