/*
 * Binding for a card layout with two text views and two buttons that binds no data; it only
 * locates the views and tracks a dirty flag. The static viewIds table tells mapBindings which
 * array slot each view id fills, and slot 0 is the root card. The constructor maps the views,
 * clears the root's binding tag, marks the root with this binding, then calls invalidateAll. That
 * call makes the framework run one executeBindings, which only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardButtonsBinding2 extends ViewBaseBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362413, 1);
        sparseIntArray.put(2131362420, 2);
        sparseIntArray.put(2131362414, 3);
        sparseIntArray.put(2131362421, 4);
    }

    public CardButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root plus the four ids listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private CardButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, replaces
        // it with its own value.
        this.dirtyFlags = -1L;
        TextView textView1 = (TextView) bindings[1];
        MaterialButton materialButton1 = (MaterialButton) bindings[3];
        TextView textView2 = (TextView) bindings[2];
        MaterialButton materialButton2 = (MaterialButton) bindings[4];
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings sets
            // the flags back to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        return true;
    }
}
