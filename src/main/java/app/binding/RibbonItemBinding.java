/*
 * Binds a layout with a RelativeLayout root and eight views found by id. Slots 1 and 3 become
 * DualViewBaseBinding's firstView and secondView; the others are only cast. No expressions are
 * bound, so the flag methods only mark and clear a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.ixralia.fril.view.LikeButton;
import jp.co.ixralia.fril.view.RibbonView;
import jp.co.ixralia.fril.view.SquareImageView;

import androidx.databinding.DataBindingComponent;

public final class RibbonItemBinding extends DualViewBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps eight view ids to slots 1 through 8 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(2131361920, 1);
        sViewsWithIds.put(2131362593, 2);
        sViewsWithIds.put(2131362197, 3);
        sViewsWithIds.put(2131362530, 4);
        sViewsWithIds.put(2131362239, 5);
        sViewsWithIds.put(2131361943, 6);
        sViewsWithIds.put(2131361950, 7);
        sViewsWithIds.put(2131362390, 8);
    }

    public long dirtyFlags = -1;
    public RibbonItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RibbonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes firstView and slot 3 secondView. The casts below throw ClassCastException
        // if the view type at a slot changes in the layout.
        super(bindingComponent, root, (View) bindings[1], (View) bindings[3]);
        // views that are not handed to the superclass are still type-checked
        LinearLayout infoLayout = (LinearLayout) bindings[6];
        TextView labelText = (TextView) bindings[7];
        LikeButton likeButton = (LikeButton) bindings[5];
        TextView detailText = (TextView) bindings[8];
        RibbonView ribbonView = (RibbonView) bindings[4];
        SquareImageView image = (SquareImageView) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x1 is the only bit used.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together; no view depends on the copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
