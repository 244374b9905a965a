/*
 * Binds a layout whose root LinearLayout holds one button that is found by view id. It binds no
 * expressions, so its dirty-flag methods only record whether a rebind is pending and clear that
 * record.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ButtonRowBinding extends LayoutBaseBinding {
    /**
     * Maps a view id to slot 1 of the bindings array that mapBindings fills; slot 0 is always the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362439, 1);
    }

    public long dirtyFlags = -1;
    public ButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // the button is not handed to the superclass but is still type-checked
        Button button = (Button) bindings[1];
        // Cleared only after mapBindings has used the tag to locate this view.
        layout.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first executeBindings makes a
        // full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards dirtyFlags, which the setters, hasPendingBindings and executeBindings
        // all read or write.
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
            // Copy and clear happen together under the lock, so a change flagged during the pass
            // sets the bit again and is not lost. Nothing is bound, so the copy is not read
            // further.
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
