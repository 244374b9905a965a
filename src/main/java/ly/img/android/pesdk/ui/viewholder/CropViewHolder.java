package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.AssetAdapter;

/**
 * View of a crop aspect item; its layout holds no views to bind.
 */
@Keep
public class CropViewHolder extends AssetAdapter.ItemViewHolder<Object, Void> {

    @Keep
    public CropViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setSelectedState(boolean selected) {
    }

    @Override
    public void bindData(Object cropItem) {
    }
}
