/*
 * Looks up the form's views for FormBaseBinding and binds no data. Six view ids map to slots 1
 * through 6, the root occupies slot 0, and executeBindings only clears the pending bit. The single
 * dirty bit keeps a pass pending after construction so hasPendingBindings reports true until it
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ViewAnimator;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

public final class FormBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers decide which constructor argument receives each view.
        sparseIntArray.put(2131362523, 1);
        sViewsWithIds.put(2131362522, 2);
        sViewsWithIds.put(2131362509, 3);
        sViewsWithIds.put(2131362508, 4);
        sViewsWithIds.put(2131362518, 5);
        sViewsWithIds.put(2131362629, 6);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Argument order differs from slot order: slot 4 is the primary button, 3 the switcher, 5
        // the secondary button, 2 the input field, 1 the input layout, 6 the compose container and
        // 0, the root, the error switcher.
        super(bindingComponent, root, (Button) mapBindings[4], (ViewAnimator) mapBindings[3], (Button) mapBindings[5], (TextInputEditText) mapBindings[2], (TextInputLayout) mapBindings[1], (ComposeView) mapBindings[6], (ViewAnimator) mapBindings[0]);
        this.mDirtyFlags = -1L;
        this.errorSwitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }
}
