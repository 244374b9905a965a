/*
 * Binds a layout with no bound expressions, so all of its work happens in construction. Views are
 * found by tag and by id and handed to DialogFragmentWarningBinding; after that, the flag methods
 * only mark and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with twelve mapped views, ten of which are passed up to
 * DialogFragmentWarningBinding.
 */
public final class ProductDetailBinding extends DialogFragmentWarningBinding {
    /**
     * Maps each view id to its slot in the bindings array; an id missing here is not captured.
     * Slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362595, 1);
        sViewsWithIds.put(2131362025, 2);
        sViewsWithIds.put(2131362478, 3);
        sViewsWithIds.put(2131362479, 4);
        sViewsWithIds.put(2131362279, 5);
        sViewsWithIds.put(2131362084, 6);
        sViewsWithIds.put(2131362579, 7);
        sViewsWithIds.put(2131362477, 8);
        sViewsWithIds.put(2131361960, 9);
        sViewsWithIds.put(2131362325, 10);
        sViewsWithIds.put(2131362383, 11);
    }

    public long dirtyFlags = -1;
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count must stay one past the highest slot in sViewsWithIds, here 11, or mapBindings
        // has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. A
        // wrong pairing throws ClassCastException or sends a view to the wrong field.
        super(bindingComponent, root,
            (FrameLayout) bindings[2],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (Button) bindings[10],
            (Button) bindings[11],
            (LinearLayout) bindings[0],
            (View) bindings[8],
            (View) bindings[3],
            (NestedScrollView) bindings[4],
            (TextView) bindings[1]);
        // views that are not handed to the superclass are still type-checked
        LinearLayout buttonsLayout = (LinearLayout) bindings[9];
        Space space = (Space) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
            // Taken and cleared together; nothing is bound, so this ends the pass.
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
