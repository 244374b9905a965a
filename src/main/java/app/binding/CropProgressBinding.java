/*
 * Crop-screen binding that only locates views. mapBindings fills five slots: the root LinearLayout
 * in slot 0 and the ids in viewIds in slots 1 to 4. Those slots are handed to CropImageBinding in
 * the order crop view, progress bar, title, subtitle. It has no variables, so executeBindings
 * merely clears the dirty flag that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;

import androidx.databinding.DataBindingComponent;

public final class CropProgressBinding extends CropImageBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds2 = new SparseIntArray();
        viewIds = viewIds2;
        viewIds2.put(2131362063, 1);
        viewIds2.put(2131362392, 2);
        viewIds2.put(2131362451, 3);
        viewIds2.put(2131362452, 4);
    }

    public CropProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CropProgressBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The casts depend on slot order; changing viewIds without changing these casts throws
        // ClassCastException at construction.
        super(bindingComponent, root, (CropImageView) objArr[1], (ProgressBar) objArr[2], (TextView) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // Tagging the root associates this binding with the view, so the framework can look the
        // binding up from it.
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
            // 1 is the only flag used; it keeps hasPendingBindings true until the next
            // executeBindings.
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
        // There are no layout variables, so any id is accepted and ignored.
        return true;
    }
}
