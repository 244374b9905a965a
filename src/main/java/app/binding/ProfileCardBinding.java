/*
 * Binds a layout whose root LinearLayout holds views found by tag and by id. Of the mapped views,
 * only slot 2 is stored, as ContentViewBinding's contentView; the rest are cast and then
 * discarded. No expressions are bound, so after construction the flag methods only mark and clear
 * a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.ixralia.fril.view.FrilIconTextView;
import jp.co.ixralia.fril.view.LikeButton;
import jp.co.ixralia.fril.view.RibbonView;

import androidx.databinding.DataBindingComponent;

public final class ProfileCardBinding extends ContentViewBinding {
    /**
     * Maps twelve view ids to slots 1 through 12; slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362593, 1);
        sViewsWithIds.put(2131362198, 2);
        sViewsWithIds.put(2131362530, 3);
        sViewsWithIds.put(2131361949, 4);
        sViewsWithIds.put(2131362239, 5);
        sViewsWithIds.put(2131362213, 6);
        sViewsWithIds.put(2131362316, 7);
        sViewsWithIds.put(2131362390, 8);
        sViewsWithIds.put(2131362189, 9);
        sViewsWithIds.put(2131362243, 10);
        sViewsWithIds.put(2131362186, 11);
        sViewsWithIds.put(2131362010, 12);
    }

    public long dirtyFlags = -1;
    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus one for each entry in sViewsWithIds, so adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is stored as contentView. The casts below throw ClassCastException if the view
        // type at a slot changes in the layout, so the layout and this constructor must change
        // together.
        super(bindingComponent, root, (View) bindings[2]);
        // views that are not handed to the superclass are still type-checked
        TextView labelText = (TextView) bindings[4];
        TextView followCount = (TextView) bindings[12];
        FrilIconTextView iconText = (FrilIconTextView) bindings[11];
        FrilIconTextView identifyBadge = (FrilIconTextView) bindings[9];
        LinearLayout infoLayout = (LinearLayout) bindings[6];
        LikeButton likeButton = (LikeButton) bindings[5];
        TextView countText = (TextView) bindings[10];
        TextView displayName = (TextView) bindings[7];
        TextView detailText = (TextView) bindings[8];
        RibbonView ribbonView = (RibbonView) bindings[3];
        ImageView image = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used.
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
            // Copy and clear under the lock; nothing is bound, so this is the whole pass.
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
