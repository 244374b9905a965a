/*
 * Shows a generic item's label and image, and builds a fallback image when the item has no image
 * of its own. bindData(item) sets the label and either binds the item's image source or clears the
 * image. For image-less items, createAsyncData returns an AsyncData holding a bitmap or a GIF
 * drawable, which bindData(item, container) then puts into the image view. Clicks dispatch
 * selection before the item click.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.EditorType;
import ly.img.android.pesdk.backend.decoder.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import editor.activity.EditorContext;

import ui.items.BaseItem;

@Keep
public class DefaultViewHolder extends AssetAdapter.ItemViewHolder<BaseItem, DefaultViewHolder.AsyncData> implements View.OnClickListener {

    private final TextView textView;
    private final ImageSourceView imageView;
    /**
     * Kept to find the editor type when the holder sits inside an EditorContext.
     */
    private final Context context;
    public final View contentHolder;

    @Keep
    public DefaultViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.label);
        this.imageView = itemView.findViewById(R.id.image);
        contentHolder = itemView.findViewById(R.id.content_holder);

        contentHolder.setOnClickListener(this);
        this.context = itemView.getContext();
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
    public AsyncData createAsyncData(BaseItem item) {
        // Returns null when there is no image view or the item already has an image, and
        // bindData(item, container) skips a null container.
        if (imageView != null && !item.hasImage()) {
            AsyncData container = null;
            // GIF sources are kept as drawables when the editor type is VESDK
            ImageSource imageSource = item.getImageSource();
            if (imageSource != null && imageSource.getImageFormat() == ImageFileFormat.GIF) {
                // Defaults to UNKNOWN, so a context that is not an EditorContext falls through to
                // the bitmap path.
                EditorType type = EditorType.UNKNOWN;
                if (context instanceof EditorContext) {
                    type = ((EditorContext) context).getStateHandler().getEditorType();
                }

                if (type == EditorType.VESDK) {
                    container = new AsyncData();
                    container.drawable = imageSource.getDrawable();
                }
            }

            // Every other case, including GIFs outside VESDK, renders a bitmap; with uiDensity 2.0
            // the requested size is round(2.0 * 64) = 128 pixels.
            if (container == null) {
                container = new AsyncData();
                container.bitmap = item.createBitmap(Math.round(uiDensity * 64));
            }

            return container;
        }

        return null;
    }

    @Override
    public void bindData(BaseItem item) {
        itemView.setContentDescription(item.getLabel());
        if (textView != null) {
            this.textView.setText(item.getLabel());
        }
        if (imageView != null) {
            if (item.hasImage()) {
                imageView.setImageSource(item.getImageSource());
            } else {
                imageView.setImageBitmap(null);
            }
        }
    }

    @Override
    public void bindData(BaseItem item, AsyncData container) {
        if (imageView != null && container != null) {
            // A non-null bitmap wins; otherwise the drawable is set.
            if (container.bitmap != null) {
                imageView.setImageBitmap(container.bitmap);
            } else {
                imageView.setImageDrawable(container.drawable);
            }
        }
    }

    /**
     * Result holder of createAsyncData, which assigns exactly one of the two fields.
     */
    public static final class AsyncData {
        public Bitmap bitmap;
        public Drawable drawable;
    }
}
