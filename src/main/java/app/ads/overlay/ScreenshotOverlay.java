/*
 * Stacks views over a video so that a still frame can stand in for the live texture. The layers
 * are an optional cached image, the video TextureView, a hidden screenshot ImageView and a hidden
 * dim overlay with a spinning image, added to the container in that order through main-thread
 * posts. The small runnables in this package toggle the overlay, the screenshot and keepOnView's
 * keep-screen-on flag. captureScreenshot copies the texture's current frame into the screenshot
 * view and sends any failure to errorReporter as an AdError.
 */
package app.ads.overlay;

import video.AdManager2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.controller.VideoAdView;
import ad.core.AdError;
import ad.core.ErrorCode;
import ads.cache.CachedResource;
import imageloader.ImageLoader;
import imageloader.LoadingImageView;
import util.Result2;

public final class ScreenshotOverlay {
    public final VideoAdView keepOnView;
    public final ViewGroup container;
    public final AdManager2 textureHolder;
    public final DimFrame overlay;
    public final ImageView screenshotView;
    public final Handler handler;
    public final VideoAdView errorReporter;
    public ScreenshotOverlay(Context paramContext, VideoAdView paramErrorReporter, VideoAdView paramKeepOnView, ViewGroup paramContainer, ImageLoader paramImageLoader, CachedResource paramCached, AdManager2 paramTextureHolder) {
        System.identityHashCode(this);
        this.errorReporter = paramErrorReporter;
        this.keepOnView = paramKeepOnView;
        this.container = paramContainer;
        this.textureHolder = paramTextureHolder;
        // The views are added through main-looper posts, so they reach the container on the UI
        // thread, after the constructor has returned.
        this.handler = new Handler(Looper.getMainLooper());
        this.screenshotView = new ImageView(paramContext);
        this.screenshotView.setVisibility(View.GONE);
        this.overlay = new DimFrame(paramContext);
        DimFrame localDimFrame = this.overlay;
        localDimFrame.setBackgroundColor(-16777216);
        // View alpha also applies to children, so the spinner is drawn at 30% opacity along with
        // the background.
        localDimFrame.setAlpha(0.3F);
        ImageView spinnerView = new ImageView(paramContext);
        spinnerView.setImageBitmap(RemoteProxy.spinnerBitmap);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 pivots spin the image around its
        // own center.
        Animation rotation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        rotation.setDuration(2000L);
        rotation.setInterpolator(new LinearInterpolator());
        // A count of -1 is Animation.INFINITE and mode 1 is RESTART, so the image turns 0 to 360
        // degrees every 2 seconds without end.
        rotation.setRepeatCount(-1);
        rotation.setRepeatMode(1);
        spinnerView.startAnimation(rotation);
        // A 105 by 105 px spinner; gravity 17 is Gravity.CENTER.
        localDimFrame.addView(spinnerView, new FrameLayout.LayoutParams(105, 105, 17));
        localDimFrame.setVisibility(View.GONE);
        // Without a cached resource, nothing sits beneath the video texture.
        if (paramCached != null) {
            LoadingImageView cachedImageView = paramImageLoader.createImageView(paramContext, paramCached);
            this.handler.post(new AddViewRunnable(this, cachedImageView));
        }
        TextureView textureView = paramTextureHolder.textureView;
        // Later posts stack higher, so the screenshot covers the texture and the overlay covers
        // everything.
        this.handler.post(new AddViewRunnable(this, textureView));
        this.handler.post(new AddViewRunnable(this, this.screenshotView));
        this.handler.post(new AddViewRunnable(this, this.overlay));
    }

    // Copies the current video frame into the screenshot view, or reports why it could not be taken
    public static void captureScreenshot(ScreenshotOverlay paramScreenshotOverlay) {
        AdManager2 textureHolder = paramScreenshotOverlay.textureHolder;
        textureHolder.getClass();
        TextureView textureView = textureHolder.textureView;
        Result2 result;
        try {
            // RGB_565 uses 2 bytes per pixel and has no alpha channel, so a 1080 by 1920 texture
            // needs about 4 MB. A width or height of 0 makes createBitmap throw, which lands in
            // the Exception branch.
            Bitmap bitmap = Bitmap.createBitmap(textureView.getWidth(), textureView.getHeight(), Bitmap.Config.RGB_565);
            // getBitmap fills the given bitmap and returns null when the texture's surface is not
            // available.
            bitmap = textureView.getBitmap((Bitmap)bitmap);
            if (bitmap != null) {
                result = Result2.success((Bitmap)bitmap);
            } else {
                result = Result2.failure(new AdError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE, null, null, null));
            }
        } catch (OutOfMemoryError localOutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
            result = Result2.failure(new AdError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY, null, localOutOfMemoryError, null));
        } catch (Exception localException) {
            result = Result2.failure(new AdError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION, null, localException, null));
        }
        // On failure, the screenshot view keeps its previous image and visibility.
        if (!result.ok) {
            paramScreenshotOverlay.errorReporter.reportError(result.error);
        } else {
            ImageView screenshotView = paramScreenshotOverlay.screenshotView;
            screenshotView.setImageBitmap((Bitmap) result.value);
            screenshotView.setVisibility(View.VISIBLE);
        }
    }
}
