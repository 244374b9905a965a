/*
 * Glide request builder that re-declares the library's chainable options with this subclass as the
 * return type, so a chain stays typed as GlideRequestBuilder without casts at the call site. Each
 * method forwards to RequestBuilder and casts the result. The cast holds because the library
 * returns either this builder or a clone of it, and cloning keeps the runtime class. Beyond the
 * plain overrides, the extra methods each set a single library option, noted at each method.
 * Instances come from GlideRequestManager.as.
 */
package app.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    @Override
    public final <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Stores the value under the option key; a later set with the same key replaces the
        // earlier value.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(Key signature) {
        // The signature is mixed into the cache key, so changing it makes cached entries for the
        // same model miss.
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // When true, the result is neither read from nor written to the memory cache; disk caching
        // is unaffected.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // A later transform call replaces this transformation for the same resource types; to
        // combine several, use transformAll.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends to the listener list, unlike listener, which replaces every earlier listener
        // with the one given.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // Merges the argument into this builder's options: fields set in the argument override the
        // current ones, and the rest are kept.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        // Returns a copy whose options can change without touching this builder; a locked builder
        // has to be cloned before it can be edited.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Object any) {
        // Sets the model to load; a later load call on the same builder replaces it.
        return (GlideRequestBuilder<TranscodeType>) super.load(any);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    public final GlideRequestBuilder<TranscodeType> disableTransition() {
        // Passes FALSE for the hardware-bitmap option, as disallowHardwareConfig does.
        return (GlideRequestBuilder<TranscodeType>) super.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    /**
     * Turns off transition animations for this request through dontAnimate.
     */
    public final GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Chooses how the source image is downsampled on decode, through downsample; no bitmap
     * transformation is added.
     */
    public final GlideRequestBuilder<TranscodeType> withTransform(DownsampleStrategy transform) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(transform);
    }

    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    public final GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Drawable shown when the load fails, set through error.
     */
    public final GlideRequestBuilder<TranscodeType> errorDrawable(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * Sets the load priority through priority; the Priority value affects how requests are ordered
     * and has no effect on transitions.
     */
    public final GlideRequestBuilder<TranscodeType> withTransition(Priority transition) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(transition);
    }

    public final GlideRequestBuilder<TranscodeType> cloneOptions() {
        // Skips the memory cache (its constant argument was folded into the call).
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(true);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    /**
     * With several transforms they are combined into one MultiTransformation; with one it is
     * applied directly; with none this is returned unchanged.
     */
    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> transformAll(Transformation<Bitmap>... ops) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(ops);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(value);
    }

    /**
     * Sets transition options through transition; the cache-key signature is set only by
     * signature.
     */
    public final GlideRequestBuilder<TranscodeType> withSignature(TransitionOptions<?, ? super TranscodeType> signature) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(signature);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> lock() {
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }

    /**
     * Unlike centerCrop, the optional form does not mark the transformation as required, so a
     * decoded type with no matching transformation loads untransformed instead of failing.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> override(int i, int i2) {
        // Forces the target size in pixels, width then height, instead of the view's measured
        // size.
        return (GlideRequestBuilder<TranscodeType>) super.override(i, i2);
    }

    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * Constructor used by GlideRequestManager.as; the transcode class fixes the result type of the
     * request.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
