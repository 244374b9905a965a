/*
 * Binds a color list item to a label and a color swatch. While its item is selected, it also
 * copies the shared pipette state's color and position into that item. The pipette listeners call
 * onColorValueChanged and onPositionChanged; bindData must have run first so currentItem is set,
 * and only a ColorOptionItem is updated. Clicking the content holder dispatches selection before
 * the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;

import ui.items.ColorItem2;
import ui.items.ColorOptionItem;

@Keep
public class ColorViewHolder extends AssetAdapter.ItemViewHolder<ColorItem2, Void> implements View.OnClickListener {
    public final View contentHolder;

    private final TextView textView;
    private final View colorView;
    private final View itemOptionIcon;
    /**
     * Last item passed to bindData; the pipette callbacks write into this object.
     */
    private ColorItem2 currentItem;
    /**
     * Resolved once at construction from the holder's state handler, so later reads see the
     * current pipette values.
     */
    private ColorPipetteState colorPipetteState = getStateHandler().getStateOf(ColorPipetteState.class);

    @Keep
    public ColorViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.label);
        colorView = itemView.findViewById(R.id.color);

        contentHolder = itemView.findViewById(R.id.content_holder);
        itemOptionIcon = itemView.findViewById(R.id.option_icon);

        contentHolder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    public void onColorValueChanged() {
        // Only a selected and attached holder reacts, so unselected rows ignore pipette changes.
        if (contentHolder.isSelected() && isAttached) {
            if (currentItem instanceof ColorOptionItem) {
                ((ColorOptionItem) currentItem).colorValue.color = colorPipetteState.color;
                // The item's color was changed in place and bindData is not rerun here, so an
                // invalidation is dispatched instead.
                dispatchInvalidate();
            }
        }
    }

    public void onPositionChanged() {
        if (contentHolder.isSelected() && isAttached) {
            if (currentItem instanceof ColorOptionItem) {
                ColorOptionItem optionItem = (ColorOptionItem) currentItem;
                // Position is stored on the item without any invalidation, unlike the color path.
                optionItem.offsetX = colorPipetteState.positionX;
                optionItem.offsetY = colorPipetteState.positionY;
            }
        }
    }

    @Override
    public void setSelectedState(boolean selected) {
        if (itemOptionIcon != null) {
            itemOptionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(ColorItem2 item) {
        currentItem = item;

        itemView.setContentDescription(item.label);
        if (textView != null) {
            this.textView.setText(item.label);
        }
        if (colorView != null) {
            colorView.setBackgroundColor(item.getColorValue().getColor());
        }
    }
}
