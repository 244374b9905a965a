/*
 * Binds a layout with a progress bar, a container, a label and a button, mapping those view ids to
 * slots 1 to 4 and the root FrameLayout to slot 0. With no variables or observed data, the dirty
 * flag only marks the first pending pass, and executeBindings clears it without updating views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProgressBinding extends ProgressButtonBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final FrameLayout frameLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362392, 1);
        VIEW_IDS.put(2131362125, 2);
        VIEW_IDS.put(2131362124, 3);
        VIEW_IDS.put(2131362440, 4);
    }


    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id mapping above: the progress bar is slot 1, the container 2,
        // the label 3 and the button 4.
        super(bindingComponent, root, (TextView) bindings[3], (LinearLayout) bindings[2], (ProgressBar) bindings[1], (Button) bindings[4]);
        mDirtyFlags = -1;
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // No field is observed, so no change ever makes this binding dirty.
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
        // Accepts any variable id without storing it.
        return true;
    }
}
