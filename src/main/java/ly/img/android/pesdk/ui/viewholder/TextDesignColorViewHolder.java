/*
 * Each row finds its colour swatch, label and content holder once in the constructor and registers
 * itself as the content holder's click listener. bindData paints the swatch with the item's colour
 * value and shows its label, and setSelectedState mirrors the selection onto the content holder. A
 * tap reports the item click and then requests selection through the adapter.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;

import ui.items.ColorItem2;

/**
 * Color choice for text designs: a plain background swatch with a label. Unlike ColorViewHolder,
 * it does not null-check its views.
 */
@Keep
public class TextDesignColorViewHolder extends AssetAdapter.ItemViewHolder<ColorItem2, Void> implements View.OnClickListener {
    private final View colorView;
    private final TextView labelView;
    private final View contentHolder;
    private AssetConfig assetConfig;

    @Keep
    public TextDesignColorViewHolder(View itemView) {
        super(itemView);
        this.colorView = itemView.findViewById(R.id.color);
        this.labelView = itemView.findViewById(R.id.label);
        this.contentHolder = itemView.findViewById(R.id.content_holder);
        // Only the content holder receives clicks, and the same view carries the selected state,
        // so the tappable area and the highlighted area match.
        this.contentHolder.setOnClickListener(this);

        this.assetConfig = stateHandler.getStateOf(AssetConfig.class);
    }

    @Override
    public void onClick(View view) {
        // The item click goes out before the selection; TextDesignViewHolder dispatches the two in
        // the opposite order.
        dispatchOnItemClick();
        dispatchSelection();
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(ColorItem2 item) {
        // The swatch is a flat background colour, so any drawable the layout set on this view is
        // replaced.
        colorView.setBackgroundColor(item.getColorValue().getColor());
        labelView.setText(item.label);
    }
}
