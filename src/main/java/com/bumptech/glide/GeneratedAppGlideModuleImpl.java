package com.bumptech.glide;

import android.content.Context;

import app.component.GlideRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * The application's Glide module, in the form Glide's annotation processor generates it (Glide
 * loads it by this name): it makes Glide.with(...) hand out {@link GlideRequestManager}, which the
 * callers cast to for the typed request builders.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
