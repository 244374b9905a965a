/*
 * TitleBaseBinding for a layout of a root LinearLayout and one text view. mapBindings fills two
 * slots: slot 0 with the root and slot 1 with the view whose id is in viewIds. Slot 1 becomes
 * titleText. There are no variables, so the one dirty bit set by invalidateAll is simply cleared
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBinding extends TitleBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds2 = new SparseIntArray();
        viewIds = viewIds2;
        viewIds2.put(2131362133, 1);
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are the root plus the single id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (TextView) objArr[1]);
        // -1 dirties every bit; invalidateAll below replaces it with 1 and requests the first
        // pass.
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is accepted and ignored.
        return true;
    }
}
