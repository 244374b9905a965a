/*
 * Holder for divider rows that keeps no selection state and binds nothing, so the inflated layout
 * is shown unchanged for any item.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;

@Keep
public class DividerViewHolder extends AssetAdapter.ItemViewHolder<Object, Void> {

    @Keep
    public DividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setSelectedState(boolean selected) {
    }

    @Override
    public void bindData(Object dividerItem) {
    }
}
