/*
 * Runs start-up work for the user library from a ContentProvider's onCreate, which the platform
 * calls when the process starts. It moves tokens from a legacy SQLite file into the encrypted
 * store, deletes that file, and sends an init event. It also registers itself for activity
 * lifecycle callbacks and counts started activities. When the count rises from zero, meaning the
 * app comes to the foreground, it reports which credential strategies are available. The provider
 * data methods serve nothing.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

import analytics.Events;
import com.google.android.gms.common.GoogleApiAvailability;
import kotlin.io.CloseableKt;

public class ProcessInit extends ContentProvider implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities that are started but not yet stopped; onActivityStarted increments it and
     * onActivityStopped decrements it. For example, if A starts (0 to 1, report sent), B starts (1
     * to 2, none), then both stop (back to 0), the next start sends the report again.
     */
    public int startCount;

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            Application application = (Application) context.getApplicationContext();
            // Callbacks are registered before the migration, so an activity started later is still
            // counted.
            application.registerActivityLifecycleCallbacks(this);
            File databasePath = application.getDatabasePath("user__tokencache");
            if (databasePath.exists()) {
                final EncryptedTokenCache encryptedTokenCache = new EncryptedTokenCache(application);
                final Logger logger = new Logger("Migration");
                // Copies only when no readable token is cached, so existing entries are never
                // overwritten. Because getTokens counts only parseable entries, a store holding
                // only corrupt entries also counts as empty.
                if (encryptedTokenCache.getTokens().isEmpty()) {
                    try {
                        // Flag 1 is SQLiteDatabase.OPEN_READONLY; the legacy file is only read
                        // here.
                        SQLiteDatabase openDatabase = SQLiteDatabase.openDatabase(databasePath.getPath(), null, 1, null);
                        Throwable databaseError = null;
                        try {
                            Cursor query = openDatabase.query("user__tokencache", new String[]{"tokenId", "token", "tokenData", "validUntil"}, null, new String[0], null, null, null, null);
                            Throwable cursorError = null;
                            try {
                                while (query.moveToNext()) {
                                    final String tokenId = query.getString(query.getColumnIndex("tokenId"));
                                    final String token = query.getString(query.getColumnIndex("token"));
                                    final String tokenData = query.getString(query.getColumnIndex("tokenData"));
                                    final long validUntil = query.getLong(query.getColumnIndex("validUntil"));
                                    // A null column throws NullPointerException, which the outer
                                    // catch swallows. Rows already copied stay in the store, and
                                    // the remaining rows are lost once the file is deleted.
                                    Objects.requireNonNull(tokenId, "tokenId is marked non-null but is null");
                                    Objects.requireNonNull(token, "token is marked non-null but is null");
                                    Objects.requireNonNull(tokenData, "tokenData is marked non-null but is null");
                                    // Writes the exact layout EncryptedTokenCache.getToken reads:
                                    // [token, tokenData, validUntil as a decimal string].
                                    final String json = new Gson().toJson(Arrays.asList(token, tokenData, Long.valueOf(validUntil).toString()));
                                    encryptedTokenCache.store.put(tokenId, json);
                                }
                            } catch (Throwable th) {
                                // The error is kept so closeFinally can close the cursor and
                                // attach any close failure as suppressed, without hiding the
                                // original error.
                                cursorError = th;
                                throw th;
                            } finally {
                                if (query != null) {
                                    CloseableKt.closeFinally(query, cursorError);
                                }
                            }
                        } catch (Throwable th) {
                            databaseError = th;
                            throw th;
                        } finally {
                            if (openDatabase != null) {
                                CloseableKt.closeFinally(openDatabase, databaseError);
                            }
                        }
                    } catch (Exception e) {
                        logger.error("Could not migrate access tokens to encrypted store", e);
                    }
                }
                // Deletion runs whether the migration succeeded, failed, or was skipped because
                // tokens already existed.
                try {
                    // A false return from delete is ignored silently; only a SecurityException is
                    // logged.
                    if (databasePath.delete()) {
                        logger.log(3, "Deleted old token cache file at " + databasePath.getAbsolutePath());
                    }
                } catch (SecurityException e) {
                    logger.error("Could not delete old token cache", e);
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("flags", Flags.collect(application));
            Events.send(application, "_rem_user_init", hashMap);
        }
        return false;
    }

    /**
     * This provider exposes no data: queries and type lookups yield null, and writes report zero
     * rows changed.
     */
    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        String strategy;
        int previous = this.startCount;
        this.startCount = previous + 1;
        // Only the transition from zero started activities triggers the report, so moving between
        // activities inside the app sends nothing.
        if (previous == 0) {
            Pattern pattern = LoginSupport.PATTERN;
            Context applicationContext = activity.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                // 128 is PackageManager.GET_META_DATA; without it, metaData would not be loaded.
                applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            } catch (PackageManager.NameNotFoundException e) {
                // Our own package should always resolve; if it does not, the checked exception is
                // rethrown unchecked.
                throw sneakyThrow(e);
            }
            // An empty bundle makes the asset_statements lookup below return null, which selects
            // "standalone".
            Bundle bundle = applicationInfo == null || applicationInfo.metaData == null ? new Bundle() : applicationInfo.metaData;
            int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // 0 is ConnectionResult.SUCCESS and 2 is SERVICE_VERSION_UPDATE_REQUIRED. Any other
            // code, such as missing services, leaves strategy null and omits the smart-lock key.
            if (availability != 0) {
                if (availability != 2) {
                    strategy = null;
                } else {
                    strategy = "outdated";
                }
            } else {
                if (bundle.get("asset_statements") == null) {
                    strategy = "standalone";
                } else {
                    strategy = "site-associated";
                }
            }
            HashMap hashMap = new HashMap();
            if (strategy != null) {
                hashMap.put("smart-lock", strategy);
            }
            if (LoginSupport.PASSWORD_MANAGER.isEnabled(activity)) {
                hashMap.put("password-manager", Boolean.TRUE);
            }
            HashMap hashMap2 = new HashMap();
            // The event payload is nested, for example {"strategies": {"smart-lock": "standalone",
            // "password-manager": true}}. The inner map is empty when no strategy applies.
            hashMap2.put("strategies", hashMap);
            Events.send(activity, "_rem_credential_strategies", hashMap2);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.startCount--;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure lets the cast pass unchecked, and T is inferred as a runtime exception at
        // the call site, so the checked exception escapes undeclared.
        throw (T) thrown;
    }
}
