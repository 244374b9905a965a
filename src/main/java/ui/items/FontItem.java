package ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.viewholder.FontViewHolder;

/**
 * An item of the text tool's font list: the id of a {@link assets.FontAsset} and its label, shown
 * in the font's own typeface.
 */
public class FontItem extends AbstractIdItem {
    public static final Parcelable.Creator<FontItem> CREATOR = new Parcelable.Creator<FontItem>() {
        @Override
        public FontItem createFromParcel(Parcel source) {
            return new FontItem(source);
        }

        @Override
        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };

    public FontItem(String fontId, String label) {
        super(fontId, label, null);
    }

    protected FontItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.imgly_list_item_font;
    }

    @Override
    public Class<? extends AssetAdapter.ItemViewHolder> getViewHolderClass() {
        return FontViewHolder.class;
    }
}
