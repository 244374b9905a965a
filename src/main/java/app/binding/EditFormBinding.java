/*
 * Edit form binding. mapBindings fills thirteen slots: slot 0 with the root FrameLayout and slots
 * 1 to 12 with the views listed in viewIds. The private constructor reorders those slots into the
 * base constructor's parameters and keeps the root frame in its own field. With no variables,
 * invalidateAll sets a single dirty bit and executeBindings only clears it, so binding never
 * changes what the views show.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import jp.co.ixralia.fril.view.MaterialEditTextContainer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EditFormBinding extends EditFormBaseBinding {

    public long dirtyFlags;
    public final FrameLayout rootFrame;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362029, 1);
        sparseIntArray.put(2131361932, 2);
        sparseIntArray.put(2131361933, 3);
        sparseIntArray.put(2131361845, 4);
        sparseIntArray.put(2131361846, 5);
        sparseIntArray.put(2131361948, 6);
        sparseIntArray.put(2131361844, 7);
        sparseIntArray.put(2131362224, 8);
        sparseIntArray.put(2131362223, 9);
        sparseIntArray.put(2131362328, 10);
        sparseIntArray.put(2131362171, 11);
        sparseIntArray.put(2131362392, 12);
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are the root plus the twelve id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: slot 7 is the name field, slot 1 the scroll
        // view, slot 11 the content layout and slot 12 the loading bar. Editing viewIds requires
        // the matching cast here, or construction throws ClassCastException.
        super(bindingComponent, root,
                (MaterialEditTextContainer) bindings[7],
                (MaterialEditTextContainer) bindings[4],
                (Spinner) bindings[5],
                (MaterialEditTextContainer) bindings[2],
                (TextView) bindings[3],
                (MaterialEditTextContainer) bindings[6],
                (ScrollView) bindings[1],
                (LinearLayout) bindings[11],
                (MaterialEditTextContainer) bindings[9],
                (MaterialEditTextContainer) bindings[8],
                (Button) bindings[10],
                (ProgressBar) bindings[12]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1 and requests the
        // first pass.
        this.dirtyFlags = -1L;
        FrameLayout frame = (FrameLayout) bindings[0];
        this.rootFrame = frame;
        // The root's binding tag is cleared before setRootTag stores this binding on the root
        // view.
        frame.setTag(null);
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
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules the pass that calls executeBindings, which here only zeroes the
        // flags.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is reported as handled.
        return true;
    }
}
