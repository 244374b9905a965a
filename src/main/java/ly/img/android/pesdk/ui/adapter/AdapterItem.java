/*
 * Contract for a parcelable list entry. The entry gives its layout and view-holder class, binds
 * itself to a view and tracks selection. Items count as not removable unless they override
 * isRemovable.
 */
package ly.img.android.pesdk.ui.adapter;

import android.os.Parcelable;
import android.view.View;

public interface AdapterItem extends Parcelable {
    void bindView(View view);

    default boolean isRemovable() {
        return false;
    }

    int getLayoutId();

    Class<? extends AssetAdapter.ItemViewHolder> getViewHolderClass();

    boolean isSelectable();

    void setSelected(boolean z);
}
