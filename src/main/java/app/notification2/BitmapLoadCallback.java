/*
 * Completion callback for a bitmap load. It logs any error, then posts the notification for the
 * stored url, path and key with the delivered bitmap, and refreshes the summary notification.
 */
package app.notification2;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.Logger;

public final class BitmapLoadCallback implements Function2 {
    public final NotificationPoster cache;
    public final String url;
    public final String path;
    public final String key;

    public BitmapLoadCallback(NotificationPoster cache, String url, String path, String key) {
        this.cache = cache;
        this.url = url;
        this.path = path;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object error) {
        Bitmap bitmap = (Bitmap) result;
        Throwable throwable = (Throwable) error;
        if (throwable != null) {
            Logger.logError(throwable);
        }
        // Posting happens even after an error has been logged, using whatever bitmap value
        // arrived.
        this.cache.postNotification(this.url, this.path, this.key, bitmap);
        this.cache.postSummaryNotification();
        return Unit.INSTANCE;
    }
}
