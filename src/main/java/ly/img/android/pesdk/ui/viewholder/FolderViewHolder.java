/*
 * Displays a folder item's label and image, and reports clicks only as item clicks, without
 * dispatching selection. Items with an image source are shown directly. For others, the image view
 * is hidden until the bitmap from createAsyncData arrives in bindData(item, bitmap).
 */
package ly.img.android.pesdk.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AssetAdapter;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

import ui.items.FolderItem;

@Keep
public class FolderViewHolder extends AssetAdapter.ItemViewHolder<FolderItem, Bitmap> implements View.OnClickListener {

    private final TextView textView;
    private final ImageSourceView imageView;
    public final View contentHolder;

    @Keep
    public FolderViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.label);
        this.imageView = itemView.findViewById(R.id.image);
        contentHolder = itemView.findViewById(R.id.content_holder);

        contentHolder.setOnClickListener(this);
        receiveTouches = true;
    }

    @Override
    public void onClick(View view) {
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
    }

    @Override
    public Bitmap createAsyncData(FolderItem item) {
        if (item.hasImage()) {
            // Null means no generated image; the image source is bound directly in bindData.
            return null;
        } else {
            return item.createBitmap(Math.round(uiDensity * 64));
        }
    }

    @Override
    public void bindData(FolderItem item) {
        itemView.setContentDescription(item.label);
        // The item's enabled flag drives the selected look, since setSelectedState does nothing
        // for folders.
        itemView.setSelected(item.enabled);
        if (textView != null) {
            this.textView.setText(item.label);
        }
        if (imageView != null) {

            if (item.hasImage()) {
                imageView.setAlpha(1);
                imageView.setImageSource(item.getImageSource());
            } else {
                // Hidden with alpha 0 rather than cleared, so a recycled row's old image stays
                // invisible until the generated bitmap is bound.
                imageView.setAlpha(0);
            }
        }
    }

    @Override
    public void bindData(FolderItem item, Bitmap bitmap) {
        if (imageView != null) {
            // Undoes the alpha 0 set by bindData(item) before showing the generated bitmap.
            imageView.setAlpha(1);
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
