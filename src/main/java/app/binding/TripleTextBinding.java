/*
 * Binding for a root LinearLayout with three text views. mapBindings fills four slots: slot 0 with
 * the root and slots 1 to 3 with the ids listed in viewIds. The three text views go to the
 * ThreeTextBindingBase constructor in slot order. It has no variables, so invalidateAll sets one
 * dirty bit that keeps hasPendingBindings true until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TripleTextBinding extends ThreeTextBindingBase {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds2 = new SparseIntArray();
        viewIds = viewIds2;
        // The first id is the same one SingleTextBinding maps, and it lands in slot 1 in both
        // layouts.
        viewIds2.put(2131362133, 1);
        viewIds2.put(2131362134, 2);
        viewIds2.put(2131362135, 3);
    }

    public TripleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private TripleTextBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The casts follow slot order 1, 2, 3; reordering viewIds changes which view each
        // parameter receives.
        super(bindingComponent, root, (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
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
        // There are no layout variables, so every id is reported as handled.
        return true;
    }
}
