/*
 * Binds a layout whose root is a ListView, which is handed to the superclass's listView field. No
 * expressions are bound, so the methods only track whether a rebind is pending.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

public final class ListViewBinding extends DialogSelectRequestOptionBinding {
    public long dirtyFlags = -1;
    public ListViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped: the root list view at index 0.
        super(bindingComponent, root, (ListView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Cleared only after mapBindings has used the tag to find this view.
        listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending.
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
            // Copy and clear under the lock make up the whole pass.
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
