/*
 * Looks up the code input and compose views for VerificationBaseBinding under a scroll-view root
 * and binds no data. The id table places the code input in slot 1 and the compose view in slot 2.
 * executeBindings only clears the pending bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.view.VerificationCodeInputView;
import androidx.databinding.DataBindingComponent;

public final class VerificationBinding extends VerificationBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361989, 1);
        sViewsWithIds.put(2131362629, 2);
    }

    public VerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VerificationBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slots are passed in the parent's order: code input, then compose view.
        super(bindingComponent, root, (VerificationCodeInputView) mapBindings[1], (ComposeView) mapBindings[2]);
        this.mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) mapBindings[0];
        scrollView.setTag(null);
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
            // Only bit 1 is used; it keeps hasPendingBindings true until the first pass.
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
        // Accepts any variable id and stores nothing; the layout declares none.
        return true;
    }
}
