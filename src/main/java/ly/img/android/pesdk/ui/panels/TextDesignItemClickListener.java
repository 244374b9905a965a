package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ui.items.ColorItem2;

/**
 * A color item's value is used as the text design id.
 */
public final class TextDesignItemClickListener implements AssetAdapter.OnItemClickListener {
    public final LegacyTextDesignToolPanel panel;

    public TextDesignItemClickListener(LegacyTextDesignToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterItem item) {
        ColorItem2 colorItem = (ColorItem2) item;
        // Only records the choice. It is applied to the layer when the panel detaches.
        panel.selectedFontId = colorItem.getColorValue().getValue();
    }
}
