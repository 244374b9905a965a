/*
 * Concrete binding for a layout rooted at a FrameLayout, with nothing to bind. Its static id map
 * lets mapBindings find four views by resource id and place them in slots 1 to 4 of a five-slot
 * array, with slot 0 holding the root. Only the root is kept as a field, and executeBindings just
 * clears the dirty flags.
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
import jp.co.ixralia.fril.R;

public final class EditorBinding extends SimpleBaseBinding2 {
    /**
     * Shared by every instance and filled once, when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        EditorBinding.viewIdMap.put(R.id.bulkEditNameSize, 1);
        EditorBinding.viewIdMap.put(2131362067, 2);
        EditorBinding.viewIdMap.put(R.id.headerTitle, 3);
        EditorBinding.viewIdMap.put(2131361889, 4);
    }

    public EditorBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // The 5 must cover slot 0 for the root plus the four slots in viewIdMap.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, EditorBinding.viewIdMap);
        final Button button = (Button) views[4];
        final TextView textView = (TextView) views[1];
        final LinearLayout linearLayout = (LinearLayout) views[2];
        final EditText editText = (EditText) views[3];
        (this.rootLayout = (FrameLayout) views[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until executeBindings next runs.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
