/*
 * Previews a font item by showing a fixed sample text in its typeface above the item's label. The
 * FontAsset is looked up by the item's key in the asset config's font collection each time.
 * bindData applies the typeface at once only if the asset is loaded; otherwise createAsyncData
 * fetches it and bindData(item, typeface) applies it. Clicks dispatch the item click before
 * selection.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;

import assets.FontAsset;
import ui.items.FontItem;

@Keep
public class FontViewHolder extends AssetAdapter.ItemViewHolder<FontItem, Typeface> implements View.OnClickListener {
    private final TextView textView;
    private final TextView labelView;
    private final View contentHolder;
    private AssetConfig assetConfig;

    @Keep
    public FontViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.text);
        this.labelView = itemView.findViewById(R.id.label);
        this.contentHolder = itemView.findViewById(R.id.content_holder);
        this.contentHolder.setOnClickListener(this);

        // Read once from the state handler; every font lookup in this holder goes through this
        // config.
        this.assetConfig = stateHandler.getStateOf(AssetConfig.class);
    }

    @Override
    public void onClick(View view) {
        dispatchOnItemClick();
        dispatchSelection();
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public Typeface createAsyncData(FontItem item) {
        FontAsset fontAsset = item.lookup(assetConfig.getAssetCollection(FontAsset.class));
        return fontAsset.getTypeface();
    }

    @Override
    public void bindData(FontItem item) {

        FontAsset fontAsset = item.lookup(assetConfig.getAssetCollection(FontAsset.class));

        // If the asset is not loaded yet, a recycled view keeps its previous typeface until the
        // async result is bound.
        if (fontAsset.isLoaded()) {
            textView.setTypeface(fontAsset.getTypeface());
        }
        textView.setText(R.string.pesdk_fontSelection_text);
        labelView.setText(item.label);
    }

    @Override
    public void bindData(FontItem item, Typeface asyncData) {
        super.bindData(item, asyncData);
        FontAsset fontAsset = item.lookup(assetConfig.getAssetCollection(FontAsset.class));
        // The passed typeface is not used; it is read again from the asset that createAsyncData
        // already queried.
        textView.setTypeface(fontAsset.getTypeface());
    }
}
