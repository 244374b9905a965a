/*
 * Detail app bar binding. mapBindings walks the root view and fills ten slots: slot 0 with the
 * root CoordinatorLayout and slots 1 to 9 with the ids in viewIds. The private constructor passes
 * the slots to the base in the base's parameter order. It binds no data, so invalidateAll sets one
 * dirty bit and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixedCollapsingToolbarLayout;

import jp.co.ixralia.fril.view.ItemDetailOrderView;

import androidx.databinding.DataBindingComponent;

public final class DetailAppBarBinding extends DetailAppBarBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds2 = new SparseIntArray();
        viewIds = viewIds2;
        viewIds2.put(2131361909, 1);
        viewIds2.put(2131361992, 2);
        viewIds2.put(2131362216, 3);
        viewIds2.put(2131362601, 4);
        viewIds2.put(2131362110, 5);
        viewIds2.put(2131362510, 6);
        viewIds2.put(2131362212, 7);
        viewIds2.put(2131362506, 8);
        viewIds2.put(2131362214, 9);
    }

    public DetailAppBarBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the nine id entries in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private DetailAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot order and parameter order differ: slot 5 becomes titleText, slot 7 composeTop, slot
        // 9 orderView and slot 3 composeMiddle. Any change to viewIds must be mirrored in these
        // casts.
        super(bindingComponent, root, (AppBarLayout) objArr[1], (FixedCollapsingToolbarLayout) objArr[2], (CoordinatorLayout) objArr[0], (TextView) objArr[5], (ComposeView) objArr[7], (ItemDetailOrderView) objArr[9], (ComposeView) objArr[3], (ComposeView) objArr[8], (ImageView) objArr[6], (Toolbar) objArr[4]);
        this.dirtyFlags = -1;
        // The root is the coordinatorLayout field itself; its binding tag is cleared before
        // setRootTag stores this binding on it.
        this.coordinatorLayout.setTag((Object) null);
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
            // 1 is the only flag this binding uses, and hasPendingBindings returns true until
            // executeBindings resets it.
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
