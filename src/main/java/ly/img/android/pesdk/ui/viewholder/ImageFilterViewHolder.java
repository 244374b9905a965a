package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

/**
 * The filter list's row ({@code FilterItem}): the filter's label and image; a tap selects the filter.
 */
@Keep
public class ImageFilterViewHolder extends DefaultViewHolder {
    @Keep
    public ImageFilterViewHolder(View itemView) {
        super(itemView);
    }
}
