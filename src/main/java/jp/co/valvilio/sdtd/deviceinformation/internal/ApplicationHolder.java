/*
 * Captures the process-wide Application when Android creates this content provider, then uses it
 * to choose the client factory for the running API level and to start a cache warm-up in the
 * background. The provider serves no data: its query, type, insert, delete and update methods
 * return null or zero. Other code reads the static application field and ClientFactory.instance
 * once onCreate has run.
 */
package jp.co.valvilio.sdtd.deviceinformation.internal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import cache.CacheWarmer;

import client.ClientFactory;

/**
 * Keeps a reference to the {@link Application} instance.
 */
public final class ApplicationHolder extends ContentProvider {
    /**
     * Set once in onCreate and stays null if the provider had no context, in which case both
     * factory constructors below receive null.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * Stores the application, sets up the client factory for the running API level and starts the
     * background warm-up task.
     */
    @Override
    public boolean onCreate() {
        final Context context = getContext();

        if (context != null) {
            application = (Application) context.getApplicationContext();
        }

        // Devices on API 25 or newer get the Api25 factory, and older ones get the base factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ClientFactory.instance = new ClientFactory.Api25(application);
        } else {
            ClientFactory.instance = new ClientFactory(application);
        }
        // The shared thread pool is used instead of the default serial executor, so the warm-up
        // does not wait behind other queued AsyncTasks.
        new WarmUpTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return false;
    }

    @Override
    public Cursor query(final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selectionArgs,
                        final String sortOrder) {
        return null;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(final Uri uri,
                      final ContentValues values,
                      final String selection,
                      final String[] selectionArgs) {
        return 0;
    }

    /**
     * Being a static nested class, the task keeps no reference to the provider instance.
     */
    public static final class WarmUpTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void[] params) {
            CacheWarmer.start();

            return null;
        }
    }
}
