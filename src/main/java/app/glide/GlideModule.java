/*
 * Deprecated interface whose only method registers components with a Glide Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry);
}
