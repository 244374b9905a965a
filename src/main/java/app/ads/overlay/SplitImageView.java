/*
 * Stacks two images in one frame: the leading image fills it, and the trailing image on top is
 * stretched to a width proportional to progress over total, growing from the start edge. Each
 * onDimensionsChanged call changes only that width, and the layout pass resizes the image.
 */
package app.ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.core.DimensionListener;
import ad.model.VideoContent;
import imageloader.ImageLoader;
import imageloader.LoadingImageView;

public final class SplitImageView extends FrameLayout implements DimensionListener {
    public final LoadingImageView rightImage;
    public SplitImageView(Context paramContext, ImageLoader paramImageLoader, VideoContent paramVideoData) {
        super(paramContext);
        ImageView localImageView = paramImageLoader.createImageView(paramContext, paramVideoData.leading);
        this.rightImage = paramImageLoader.createImageView(paramContext, paramVideoData.trailing);
        localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(localImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The trailing image starts 0 wide, so only the leading image shows until the first
        // update.
        addView(this.rightImage, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onDimensionsChanged(int progress, int total) {
        ImageView localImageView = this.rightImage;
        ViewGroup.LayoutParams localLayoutParams = localImageView.getLayoutParams();
        // For example, progress 3 of total 10 on a 400 px frame gives 120 px. A total of 0 throws
        // ArithmeticException, and before layout getWidth() is 0, so the width stays 0.
        localLayoutParams.width = (progress * getWidth() / total);
        localImageView.setLayoutParams(localLayoutParams);
    }
}
