package app.component;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Makes requests produce GlideRequestBuilder and keeps stored options of type GlideRequestOptions.
 */
public final class GlideRequestManager extends RequestManager {

    @Override
    public final RequestBuilder j(Class clazz) {
        return new GlideRequestBuilder<>(a, this, clazz, b);
    }

    @Override
    public final RequestBuilder k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final void o(P4.g_2 toSet) {
        // Options of another type are copied into a new GlideRequestOptions before being stored.
        if (toSet instanceof GlideRequestOptions) {
            super.o(toSet);
        } else {
            super.o(new GlideRequestOptions().applyOps(toSet));
        }
    }

    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.k();
    }

    public GlideRequestManager(Glide glide, M4.k_2 lifecycle, M4.s_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
