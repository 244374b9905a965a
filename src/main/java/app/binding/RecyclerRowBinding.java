/*
 * Binds a layout with a LinearLayout root and one RecyclerView found by id, and passes the
 * recycler view to RecyclerBaseBinding. No expressions are bound, so the flag methods only mark
 * and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class RecyclerRowBinding extends RecyclerBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the recycler view's id to slot 1; slot 0 is the root.
        sViewsWithIds.put(2131362058, 1);
    }

    public long dirtyFlags = -1;
    public RecyclerRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; executeBindings tests no single bit.
                dirtyFlags = 0x2L;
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
            // Copy and clear happen under the lock, so a concurrent change is not lost.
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
