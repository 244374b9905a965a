/*
 * Abstract Glide module base that adds no-op applyOptions and onInit hooks to LibraryGlideModule.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule
extends LibraryGlideModule {
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
    }

    public void onInit() {
    }
}
