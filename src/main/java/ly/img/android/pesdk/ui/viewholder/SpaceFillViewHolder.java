/*
 * Turns a spacer item into empty space. In a vertical layout the item's size becomes the row
 * height; otherwise it becomes the width. The other dimension matches the parent.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;

import ui.items.SpacerItem;

@Keep
public class SpaceFillViewHolder extends AssetAdapter.ItemViewHolder<SpacerItem, Void> {

    @Keep
    public SpaceFillViewHolder(View itemView) {
        super(itemView);
        // Spacers take no touches and register no click listener.
        receiveTouches = false;
    }

    @Override
    public void setSelectedState(boolean selected) {
    }

    @Override
    public void bindData(SpacerItem item) {
        int size = item.getSize();

        if (isInVerticalLayout) {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, size));
        } else {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(size, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
