/*
 * Shows a color item as a label plus a swatch tinted by a color-matrix layer paint rather than a
 * background color. Selection toggles the optional option icon and the content holder's selected
 * state. Clicks dispatch selection before the item click. The paint and matrix array are reused on
 * every bind.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;

import ui.items.ColorItem2;

@Keep
public class SmallColorViewHolder extends AssetAdapter.ItemViewHolder<ColorItem2, Void> implements View.OnClickListener {
    public final View contentHolder;

    private final TextView textView;
    private final View colorView;
    private final View itemOptionIcon;

    private final Paint paint = new Paint();
    /**
     * A 4x5 color matrix with rows for R, G, B and A; indices 0, 6, 12 and 18 are the diagonal
     * scales that bindData overwrites, and every other entry stays as set here.
     */
    private final float[] colorMatrixValues = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    @Keep
    public SmallColorViewHolder(View itemView) {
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

    @Override
    public void setSelectedState(boolean selected) {
        if (itemOptionIcon != null) {
            itemOptionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(ColorItem2 item) {
        itemView.setContentDescription(item.label);
        if (textView != null) {
            textView.setText(item.label);
        }
        if (colorView != null) {
            int color = item.getColorValue().getColor();

            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            int a = Color.alpha(color);

            // Each channel the color view draws is scaled by the item's channel; for 0x80FF4000
            // the scales are 1.0, 64/255 (about 0.25), 0 and 128/255 (about 0.5), so white content
            // renders as that color at half opacity.
            colorMatrixValues[0] = r / (float) 0xff;
            colorMatrixValues[6] = g / (float) 0xff;
            colorMatrixValues[12] = b / (float) 0xff;
            colorMatrixValues[18] = a / (float) 0xff;

            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrixValues));
            // A hardware layer drawn with this paint applies the filter to everything the color
            // view draws; setting it on each bind installs the new filter.
            colorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
