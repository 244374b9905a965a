/*
 * Binds a footer layout with a title text, a container, an edit field and a button, mapping their
 * view ids to slots 1 to 4 and the root FrameLayout to slot 0. The binding has no variables or
 * observed data. Its dirty flag therefore only records that the first pass is pending, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ButtonEditBinding extends ButtonEditBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final FrameLayout rootFrame;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131361891, 1);
        VIEW_IDS.put(2131362068, 2);
        VIEW_IDS.put(2131362316, 3);
        VIEW_IDS.put(2131361889, 4);
    }


    public ButtonEditBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private ButtonEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[2], (EditText) bindings[3]);
        mDirtyFlags = -1;
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the one pending pass; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
}
