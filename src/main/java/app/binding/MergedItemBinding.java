/*
 * Binds a layout that has several root views instead of one. The roots are mapped together into
 * one bindings array, the first root serves as the binding's root, and every root is tagged with
 * this binding. No expressions are bound, so the flag methods only track a pending rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import jp.co.ixralia.fril.view.FrilIconTextView;

import androidx.databinding.DataBindingComponent;
import jp.co.ixralia.fril.R;

public final class MergedItemBinding extends TitleTextBinding {

    public long dirtyFlags = -1;
    public MergedItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots must hold at least one view, because roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }

    private MergedItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1, the text view, goes to TitleTextBinding; slot 0 holds an icon text view.
        super(bindingComponent, roots[0], (TextView) bindings[1]);
        ((FrilIconTextView) bindings[0]).setTag(null);
        textView.setTag(null);
        // every merged root points back to this binding
        for (View rootView : roots) {
            // Used instead of setRootTag so that each root, not only roots[0], can be traced back
            // to this binding.
            rootView.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // collects the bound views of all merged roots into one array
    private static Object[] mapRootBindings(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots are shared across all the roots.
        return mapBindings(bindingComponent, roots, 2, null, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
