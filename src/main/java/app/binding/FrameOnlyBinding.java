/*
 * Binds a layout whose root FrameLayout is kept in mboundView0 and has no bound expressions. The
 * binding only records and clears whether a rebind is pending.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameOnlyBinding extends ViewOnlyBinding {
    // views
    public final FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    public FrameOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, holding the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout) bindings[0];
        // Cleared only after mapBindings has used the tag to locate this view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Copy and clear happen together under the lock. No views are bound, so clearing is
            // the whole pass.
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
