/*
 * Request manager that hands out GlideRequestBuilder instances and stores its default options as
 * GlideRequestOptions, so every builder and option chain it starts stays in the subclass types.
 */
package app.component;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    @Override
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> clazz) {
        return new GlideRequestBuilder<>(glide, this, clazz, context);
    }

    @Override
    protected final void setRequestOptions(RequestOptions toSet) {
        // Options of any other class are copied into a fresh GlideRequestOptions through applyOps,
        // so the stored options always have this subclass type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOps(toSet));
        }
    }

    @Override
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds because the library's asBitmap goes through as(Bitmap.class), which this
        // class overrides.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
