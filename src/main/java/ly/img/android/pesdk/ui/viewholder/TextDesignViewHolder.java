package ly.img.android.pesdk.ui.viewholder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import ui.items.TextDesignItem;

/**
 * Draws text design previews in grey tinted with the theme's colorControlNormal.
 */
@Keep
public class TextDesignViewHolder extends AssetAdapter.ItemViewHolder<TextDesignItem, Void> implements View.OnClickListener {

    protected final ImageSourceView imageView;
    public final View contentHolder;

    private Paint paint;

    @Keep
    public TextDesignViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image);
        contentHolder = itemView.findViewById(R.id.content_holder);
        contentHolder.setOnClickListener(this);

        paint = new Paint();

        UiConfigTheme theme = getStateHandler().getStateOf(UiConfigTheme.class);
        int res = theme.getTheme();
        TypedArray typedArray = itemView.getContext().
                obtainStyledAttributes(res, new int[]{R.attr.colorControlNormal});
        // Falls back to white when the theme does not define the attribute.
        final int selectedColor = typedArray.getColor(0, Color.WHITE);
        // The TypedArray has to be recycled after reading.
        typedArray.recycle();
        final ColorMatrix matrix = new ColorMatrix();

        final ColorMatrix toGrey = new ColorMatrix();
        // The preview is first turned to greyscale, then each channel is multiplied by the
        // selected color.
        toGrey.setSaturation(0);

        final ColorMatrix toColor = new ColorMatrix(new float[]{
                (float) Color.red(selectedColor) / 0xff, 0, 0, 0, 0,
                0, (float) Color.green(selectedColor) / 0xff, 0, 0, 0,
                0, 0, (float) Color.blue(selectedColor) / 0xff, 0, 0,
                0, 0, 0, (float) Color.alpha(selectedColor) / 0xff, 0,
        });

        toGrey.postConcat(toColor);
        // Concatenating an identity matrix has no effect on the result.
        toGrey.postConcat(matrix);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColorFilter(new ColorMatrixColorFilter(toGrey));
    }

    @Override
    public void onClick(View view) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public void bindData(TextDesignItem item) {
        ImageSource imageSource = item.getImageSource();
        if (imageView != null) {
            this.imageView.setImageSource(imageSource);
            // The hardware layer applies the paint's color filter to the whole image view.
            this.imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
